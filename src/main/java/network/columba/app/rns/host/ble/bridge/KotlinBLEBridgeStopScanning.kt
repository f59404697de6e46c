/*
 * Stops the scanner when one is set, and logs the debug message even when the scanner is null.
 */
package network.columba.app.rns.host.ble.bridge

import android.util.Log

internal suspend fun KotlinBLEBridge.stopScanningAndLog() {
    scanner?.stopScanning()
    Log.d("Columba:BLE:K:Bridge", "Scanning stopped")
}
