package tech.solvivio.lxst.core

import network.columba.app.rns.api.model.CallState

/**
 * Extracted body for [CallCoordinator.onIncomingCall]. Populates
 * [_remoteIdentity] and publishes [CallState.Incoming].
 */
internal suspend fun CallCoordinator.runIncomingCall(identityHash: String) {
    // Set first so observers of Incoming already find _remoteIdentity populated.
    _remoteIdentity.value = identityHash
    _callState.value = CallState.Incoming(identityHash)
}
