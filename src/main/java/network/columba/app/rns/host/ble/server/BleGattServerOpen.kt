/*
 * Opens the Android GATT server and registers the service built by createReticulumService,
 * reporting the outcome as a Result instead of throwing. The call suspends until
 * serviceAddedDeferred is completed elsewhere, for at most 5 seconds. Shared state on
 * BleGattServer: gattServer, serviceAddedDeferred, txCharacteristic and the _isServerOpen flag. On
 * every failure path after the server is opened, gattServer is closed and nulled.
 */
package network.columba.app.rns.host.ble.server

import android.util.Log
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import network.columba.app.rns.host.ble.model.BleConstants

/**
 * Open GATT server and register the Reticulum service.
 */
internal suspend fun BleGattServer.open(): Result<Unit> =
    try {
        // A repeat call returns success without opening a second server.
        if (_isServerOpen.value) {
            Log.d("Columba:BLE:K:Server", "GATT server already open")
            return Result.success(Unit)
        }

        if (!hasConnectPermission()) {
            return Result.failure(SecurityException("Missing BLUETOOTH_CONNECT permission"))
        }

        // Open GATT server with the server callback
        val server =
            bluetoothManager.openGattServer(context, gattServerCallback)
                ?: return Result.failure(IllegalStateException("Failed to open GATT server"))

        gattServer = server

        // Add Reticulum service and wait for callback confirmation
        val service = createReticulumService()
        // The deferred is created before addService, so an early completion still has a target.
        serviceAddedDeferred = CompletableDeferred()

        val addSuccess = server.addService(service)
        if (!addSuccess) {
            serviceAddedDeferred = null
            gattServer?.close()
            gattServer = null
            return Result.failure(IllegalStateException("Failed to add Reticulum service to GATT server"))
        }

        // Wait for service registration with timeout
        Log.d("Columba:BLE:K:Server", "Waiting for GATT service registration...")
        // withTimeoutOrNull gives null after 5000 ms, or at once if the deferred is null.
        // Otherwise the awaited Result comes back.
        val result = withTimeoutOrNull(5000L) { serviceAddedDeferred?.await() }
        // The deferred is cleared on both the timeout and completion paths, so none is left
        // pending after this call.
        serviceAddedDeferred = null

        if (result == null) {
            gattServer?.close()
            gattServer = null
            return Result.failure(IllegalStateException("Timeout waiting for GATT service registration"))
        }

        if (result.isFailure) {
            gattServer?.close()
            gattServer = null
            return result
        }

        // Store reference to TX characteristic
        txCharacteristic = service.getCharacteristic(BleConstants.CHARACTERISTIC_TX_UUID)

        // The flag is set only after the service is confirmed and txCharacteristic is stored.
        _isServerOpen.value = true
        Log.d("Columba:BLE:K:Server", "GATT server opened and service registered successfully")

        Result.success(Unit)
    } catch (e: SecurityException) {
        // A SecurityException can still be thrown by the Bluetooth calls after the permission
        // check passes. It is rewrapped with the original as cause.
        Log.e(
            "Columba:BLE:K:Server",
            "BLUETOOTH permission denied when opening GATT server",
            e,
        )
        Log.e(
            "Columba:BLE:K:Server",
            "User needs to grant Bluetooth permissions in Settings",
        )
        gattServer?.close()
        gattServer = null
        Result.failure(
            SecurityException(
                "Bluetooth permission required. Please grant permission in app settings.",
                e,
            ),
        )
    } catch (e: Exception) {
        Log.e("Columba:BLE:K:Server", "Error opening GATT server", e)
        gattServer?.close()
        gattServer = null
        Result.failure(e)
    }
