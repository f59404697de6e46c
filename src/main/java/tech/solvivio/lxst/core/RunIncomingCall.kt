package tech.solvivio.lxst.core

/**
 * Extracted body for [CallCoordinator.onIncomingCall]. Populates
 * [_remoteIdentity] and publishes [CallState.Incoming].
 */
internal suspend fun CallCoordinator.runIncomingCall(identityHash: String) {
    // Set first so observers of Incoming already find _remoteIdentity populated.
    _remoteIdentity.value = identityHash
    _callState.value = CallState.Incoming(identityHash)
}
