/*
 * Restarts advertising through the given advertiser under the bridge's stored device name, as a
 * suspending function value that ignores its coroutine scope.
 */
package network.columba.app.rns.host.ble.bridge

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import network.columba.app.rns.host.ble.server.BleAdvertiser

internal class EnsureAdvertisingLambda(
    private val bridge: KotlinBLEBridge,
    private val advertiserInstance: BleAdvertiser,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a stored device name, advertise under the default one
        val name = bridge.storedDeviceName ?: "Reticulum"
        Log.d("Columba:BLE:K:Bridge", "ensureAdvertising: restarting as '$name'")
        // Runs on every invoke, with no check for whether advertising is already active.
        advertiserInstance.startAdvertising(name)
    }
}
