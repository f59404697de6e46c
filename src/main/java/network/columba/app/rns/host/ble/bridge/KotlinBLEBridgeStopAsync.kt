/*
 * Suspending extension on the bridge whose only step is calling its stop method.
 */
package network.columba.app.rns.host.ble.bridge

internal suspend fun KotlinBLEBridge.stopAsync() {
    stop()
}
