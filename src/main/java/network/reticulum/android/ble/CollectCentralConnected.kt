package network.reticulum.android.ble

/**
 * Watch for centrals that connect to our GATT server.
 */
internal suspend fun AndroidBLEDriver.collectCentralConnected() {
    // Suspends until the server flow completes or the calling coroutine is cancelled.
    gattServer.centralConnected.collect(CentralConnectedCollector(this))
}
