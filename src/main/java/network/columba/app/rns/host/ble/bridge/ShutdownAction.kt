/*
 * Handles shutdown of the bridge by calling its stop method.
 */
package network.columba.app.rns.host.ble.bridge

internal suspend fun KotlinBLEBridge.onShutdown() {
    stop()
}
