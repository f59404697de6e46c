/*
 * Routes each fragment from the GATT client's data flow to its address's peer connection,
 * suspending while it collects.
 */
package network.reticulum.android.ble

internal class ClientDataReceiver(private val driver: AndroidBLEDriver) {
    suspend fun run() {
        driver.gattClient.dataReceived.collect(ClientFragmentCollector(driver))
    }
}
