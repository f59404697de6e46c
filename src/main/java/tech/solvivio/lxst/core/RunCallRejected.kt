package tech.solvivio.lxst.core

import network.columba.app.rns.api.model.CallState
import kotlinx.coroutines.delay

/**
 * Extracted transition body for [CallCoordinator.onCallRejected].
 * Publishes [CallState.Rejected] and waits 2s before
 * [CallCoordinator.resetState] clears transient state.
 */
internal suspend fun CallCoordinator.runCallRejected() {
    _callState.value = CallState.Rejected
    // Keeps Rejected observable for 2000 ms before resetState runs.
    delay(2000)
    resetState()
}
