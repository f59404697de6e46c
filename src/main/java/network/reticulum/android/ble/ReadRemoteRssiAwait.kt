/*
 * Turns a remote RSSI read into a suspending call: the Int deferred is published as
 * client.pendingRssiDeferred before readRemoteRssi starts on the main thread, then invoke awaits
 * it.
 */
package network.reticulum.android.ble

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReadRemoteRssiAwait(
    private val client: BleGattClient,
    private val conn: BleGattClient.ConnectionData,
) {
    suspend operator fun invoke(): Int {
        val deferred = CompletableDeferred<Int>()
        client.pendingRssiDeferred = deferred
        withContext(Dispatchers.Main) {
            if (!client.hasConnectPermission()) {
                throw SecurityException("Missing BLUETOOTH_CONNECT permission")
            }
            // A rejected request fails the deferred so await throws instead.
            if (!conn.gatt.readRemoteRssi()) {
                deferred.completeExceptionally(IllegalStateException("readRemoteRssi request failed"))
            }
        }
        return deferred.await()
    }
}
