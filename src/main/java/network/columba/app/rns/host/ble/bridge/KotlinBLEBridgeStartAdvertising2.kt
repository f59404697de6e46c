/*
 * Starts BLE advertising with the given name and logs the outcome, returning the advertiser's
 * Result, or a failure when there is no advertiser.
 */
package network.columba.app.rns.host.ble.bridge

import android.util.Log

private suspend fun KotlinBLEBridge.startAdvertisingInternal(deviceName: String): Result<Unit> {
    // Saved before the advertiser check, so the name is kept even when this call fails.
    storedDeviceName = deviceName
    val adv = advertiser ?: run {
        Log.e("Columba:BLE:K:Bridge", "Cannot start advertising - Bluetooth not available")
        return Result.failure(Exception("Bluetooth not available"))
    }

    val result = adv.startAdvertising(deviceName)
    result.onSuccess {
        Log.d("Columba:BLE:K:Bridge", "Advertising started")
    }.onFailure { e ->
        Log.e("Columba:BLE:K:Bridge", "Failed to start advertising", e)
    }
    return result
}
