/*
 * Suspending extension that only delegates to the bridge's stopScanning method and adds no other
 * step.
 */
package network.columba.app.rns.host.ble.bridge

internal suspend fun KotlinBLEBridge.stopScanningAsync() {
    stopScanning()
}
