/*
 * Suspending wrapper that passes the four UUID strings to start in the same order.
 */
package network.columba.app.rns.host.ble.bridge

private suspend fun KotlinBLEBridge.startAsync(
    serviceUuid: String,
    rxUuid: String,
    txUuid: String,
    identityUuid: String,
) {
    start(serviceUuid, rxUuid, txUuid, identityUuid)
}
