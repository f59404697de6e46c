package tech.solvivio.lxst.core

import network.columba.app.rns.api.model.CallState

/**
 * Extracted transition body for [CallCoordinator.onCallEstablished].
 * Publishes [CallState.Active] and stamps [_callStartTime] for the
 * call-duration clock.
 */
internal suspend fun CallCoordinator.runCallEstablished(identityHash: String) {
    _callState.value = CallState.Active(identityHash)
    // Stamped after Active is published; runCallEnded measures duration from this value.
    _callStartTime.value = System.currentTimeMillis()
}
