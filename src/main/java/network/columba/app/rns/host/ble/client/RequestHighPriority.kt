/*
 * Requests high connection priority on one GATT link and logs the result, turning a permission
 * denial into a warning.
 */
package network.columba.app.rns.host.ble.client

import android.bluetooth.BluetoothGatt
import android.util.Log

import kotlinx.coroutines.CoroutineScope

internal class RequestHighPriority(private val gatt: BluetoothGatt, private val address: String) {
    /**
     * The Int returned is the value of whichever Log call ran; the priority boolean only reaches
     * the log.
     */
    suspend operator fun invoke(scope: CoroutineScope): Int =
        try {
            val connPrioritySuccess =
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
            Log.d("Columba:BLE:K:Client", "Requested CONNECTION_PRIORITY_HIGH for $address: $connPrioritySuccess")
        } catch (
            @Suppress("SwallowedException")
            e: SecurityException,
        ) {
            // The SecurityException is logged and not rethrown, so callers never see it.
            Log.w("Columba:BLE:K:Client", "Permission denied requesting connection priority for $address", e)
        }
}
