/*
 * Shuts down advertising by delegating to the advertiser's regular stop routine, adding nothing
 * else.
 */
package network.columba.app.rns.host.ble.server

internal suspend fun BleAdvertiser.shutdownAdvertising() {
    stopAdvertising()
}
