/*
 * Starts the Python runtime and wires its event callbacks, setting the status to INITIALIZING and
 * then READY. On failure it records ERROR with the message and rethrows.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.NetworkStatus
import network.columba.app.rns.api.model.ReticulumConfig

internal suspend fun PythonRnsCore.initializeBlock(config: ReticulumConfig?) {
    _networkStatus.value = NetworkStatus.INITIALIZING
    try {
        runtime.start(config)
        // Wiring comes after start, so READY means both steps finished.
        runtime.wireEventBridge(
            onAnnounce = events.onAnnounce,
            onPacket = events.onPacket,
            onLinkEvent = events.onLinkEvent,
            onLxmfDelivery = events.onLxmfDelivery,
            onLxmfFailure = events.onLxmfFailure,
        )
        _networkStatus.value = NetworkStatus.READY
    } catch (t: Throwable) {
        _networkStatus.value = NetworkStatus.ERROR(t.message ?: "Python RNS init failed")
        throw t
    }
}
