package tech.solvivio.lxst.core

import network.columba.app.rns.api.model.CallState
import kotlinx.coroutines.delay

/**
 * Extracted remote-end transition body for [CallCoordinator.onCallEnded].
 * Snapshots the call duration in seconds while [_callStartTime] is still
 * populated, publishes [CallState.Ended], and waits 2s before
 * [CallCoordinator.resetState] clears all transient state.
 */
internal suspend fun CallCoordinator.runCallEnded() {
    val startTime = _callStartTime.value
    // Without a start time, the duration keeps its prior value.
    if (startTime != null) {
        // Truncated to whole seconds: 61999 ms elapsed gives 61.
        _callDuration.value = (System.currentTimeMillis() - startTime) / 1000
    }
    _callState.value = CallState.Ended

    // Delay before resetting
    delay(2000)
    resetState()
}
