/*
 * Routes each fragment from the GATT server's data flow to its address's peer connection,
 * suspending while it collects.
 */
package network.reticulum.android.ble

internal class ServerDataReceiver(private val driver: AndroidBLEDriver) {
    suspend fun run() {
        driver.gattServer.dataReceived.collect(ServerFragmentCollector(driver))
    }
}
