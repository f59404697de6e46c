package tech.solvivio.lxst.core

import network.columba.app.rns.api.model.CallState

/**
 * Extracted transition body for [CallCoordinator.onCallRinging].
 * Publishes [CallState.Ringing].
 */
internal suspend fun CallCoordinator.runCallRinging(identityHash: String) {
    // Unlike runIncomingCall, this leaves _remoteIdentity untouched.
    _callState.value = CallState.Ringing(identityHash)
}
