package network.columba.app.rns.host.rnode

import android.bluetooth.BluetoothDevice
import android.util.Log

private const val TAG = "Columba:RNodeBridge"

/**
 * Runs one BLE connection attempt using Android's autoConnect with a long timeout.
 * When the attempt ends, the auto-connect marker is cleared if it still belongs
 * to this attempt.
 *
 * @param device The BluetoothDevice to connect to
 * @param deviceName The device name for callbacks
 * @param admissionEpoch The connect epoch this attempt was admitted under
 * @param attemptId The id of this auto-connect attempt
 */
internal suspend fun KotlinRNodeBridge.connectAuto(
    device: BluetoothDevice,
    deviceName: String,
    admissionEpoch: Long,
    attemptId: Long,
) {
    try {
        // A false result only logs. The marker is cleared in finally on success, failure and
        // cancellation alike.
        val connected =
            attemptBleConnection(
                device = device,
                deviceName = deviceName,
                admissionEpoch = admissionEpoch,
                useAutoConnect = true,
                timeoutMs = 300_000L, // 5 minutes
                attemptId = attemptId,
            )
        if (!connected) {
            Log.i(TAG, "BLE autoConnect attempt ended for $deviceName")
        }
    } finally {
        // Cleared only when both name and attempt id still match, so a newer attempt for the same
        // device keeps its marker.
        synchronized(transportOwnerLock) {
            if (autoConnectDeviceName == deviceName && autoConnectAttemptId == attemptId) {
                autoConnectDeviceName = null
            }
        }
    }
}
