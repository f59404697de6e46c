/*
 * Opens the GATT server and registers one primary service holding the rx, tx and identity
 * characteristics. It then suspends until the service-added callback completes the deferred, and
 * sets isOpen only when that result is a success.
 */
package network.columba.app.rns.host.ble.server

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattService
import android.util.Log

private const val TAG = "Columba:BLE:K:Server"

/** Opens and configures the GATT server. */
@SuppressLint("MissingPermission")
internal suspend fun BleGattServer.open(): Result<Unit> {
    if (!hasConnectPermission()) {
        return Result.failure(SecurityException("Missing BLUETOOTH_CONNECT permission"))
    }

    return try {
        gattServer = bluetoothManager.openGattServer(context, gattServerCallback)
        if (gattServer == null) {
            return Result.failure(IllegalStateException("Failed to open GATT server"))
        }

        // Completed by the onServiceAdded callback
        serviceAddedDeferred =
            kotlinx.coroutines.CompletableDeferred<Result<Unit>>()

        // The deferred must already exist before addService runs, since the callback can fire as
        // soon as the service is queued.
        val service = BluetoothGattService(ReticulumBleConstants.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)

        service.addCharacteristic(rxCharacteristic)
        service.addCharacteristic(txCharacteristic)
        service.addCharacteristic(identityCharacteristic)

        val added = gattServer?.addService(service)
        // Both a false return and a null server count as failure here.
        if (added != true) {
            return Result.failure(IllegalStateException("Failed to add GATT service"))
        }

        // Wait for onServiceAdded callback
        val result = serviceAddedDeferred?.await()
        // A failed callback result is still returned to the caller, but isOpen stays unchanged.
        if (result?.isSuccess == true) {
            isOpen = true
            Log.d(TAG, "GATT server opened successfully")
        }
        result ?: Result.failure(IllegalStateException("Service added deferred was null"))
    } catch (e: Exception) {
        Log.e(TAG, "Failed to open GATT server", e)
        Result.failure(e)
    }
}
