/*
 * Stops advertising before a refresh, passing the callback stored on the advertiser; a null
 * advertiser makes this a no-op.
 */
package network.columba.app.rns.host.ble.server

import android.annotation.SuppressLint
import android.util.Log

@SuppressLint("MissingPermission")
internal suspend fun BleAdvertiser.stopAdvertisingForRefresh() {
    try {
        bluetoothLeAdvertiser?.stopAdvertising(advertiseCallback)
    } catch (e: Exception) {
        Log.w("Columba:BLE:K:Adv", "Error stopping advertising during refresh: ${e.message}")
    }
}
