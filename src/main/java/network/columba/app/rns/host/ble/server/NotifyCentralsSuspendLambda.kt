package network.columba.app.rns.host.ble.server

import android.annotation.SuppressLint
import android.util.Log
import kotlinx.coroutines.sync.withLock

private const val TAG = "Columba:BLE:K:Server"

/**
 * Notifies connected centrals with new data.
 *
 * @param data The data to send to centrals
 * @param centralAddress Optional specific central; null broadcasts to all (default)
 */
@SuppressLint("MissingPermission")
internal suspend fun BleGattServer.notifyCentrals(
    data: ByteArray,
    centralAddress: String? = null,
): Result<Unit> {
    val server = gattServer ?: return Result.failure(IllegalStateException("GATT server not open"))
    val txChar = txCharacteristic ?: return Result.failure(IllegalStateException("TX characteristic not available"))

    return try {
        if (!hasConnectPermission()) {
            return Result.failure(SecurityException("Missing BLUETOOTH_CONNECT permission"))
        }

        // Targets are copied under the lock so notifications run without holding the mutex; an
        // unknown specific address gives an empty list.
        val targets =
            centralsMutex.withLock {
                if (centralAddress != null) {
                    val target = connectedCentrals[centralAddress]
                    if (target != null) listOf(target) else emptyList()
                } else {
                    connectedCentrals.values.toList()
                }
            }

        if (targets.isEmpty()) {
            return Result.failure(NoConnectedCentralsException())
        }

        // The payload is set once on the shared characteristic, so every target gets the same
        // bytes.
        @Suppress("DEPRECATION")
        txChar.value = data
        var anyNotified = false
        for (device in targets) {
            @Suppress("DEPRECATION")
            val success = server.notifyCharacteristicChanged(device, txChar, false)
            // A failed notify for one device is only logged; the call fails only if no device was
            // notified.
            if (success) {
                anyNotified = true
                Log.v(TAG, "Notified ${device.address} with ${data.size} bytes")
            } else {
                Log.e(TAG, "Failed to notify ${device.address}")
            }
        }
        if (!anyNotified) {
            return Result.failure(IllegalStateException("Notification failed for all targets"))
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Log.e(TAG, "Error sending notification", e)
        Result.failure(e)
    }
}
