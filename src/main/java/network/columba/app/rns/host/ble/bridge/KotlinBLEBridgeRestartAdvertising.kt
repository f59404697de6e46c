/*
 * Starts BLE advertising under the Bluetooth adapter's name, or under "Reticulum" when the adapter
 * or its name is null, and logs whether the start succeeded or failed.
 */
package network.columba.app.rns.host.ble.bridge

import android.util.Log

internal suspend fun KotlinBLEBridge.advertiseAfterIdentity() {
    val systemDeviceName = bluetoothAdapter?.name ?: "Reticulum"
    Log.d("Columba:BLE:K:Bridge", "Identity ready - starting BLE advertising with system name '$systemDeviceName'...")
    startAdvertising(systemDeviceName)
        .onSuccess { Log.d("Columba:BLE:K:Bridge", "Advertiser started after identity set") }
        .onFailure { Log.e("Columba:BLE:K:Bridge", "Failed to start advertising: ${it.message}", it) }
}
