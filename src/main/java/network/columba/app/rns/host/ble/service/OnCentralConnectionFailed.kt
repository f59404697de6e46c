/*
 * Suspending entry point for a failed central connection, so callers must invoke it from a
 * coroutine or another suspend function.
 */
package network.columba.app.rns.host.ble.service

/**
 * Forwards [address] and [error] to [BleConnectionManager.handleCentralConnectionFailed].
 */
internal suspend fun onCentralConnectionFailed(
    manager: BleConnectionManager,
    address: String,
    error: String,
) {
    manager.handleCentralConnectionFailed(address, error)
}
