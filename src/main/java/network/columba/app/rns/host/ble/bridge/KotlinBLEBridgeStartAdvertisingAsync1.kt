/*
 * Suspending wrapper that passes the device name to startAdvertising and drops its result.
 */
package network.columba.app.rns.host.ble.bridge

private suspend fun KotlinBLEBridge.startAdvertisingAsync(deviceName: String) {
    startAdvertising(deviceName)
}
