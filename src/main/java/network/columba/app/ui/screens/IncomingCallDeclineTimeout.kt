/*
 * Turns an incoming-call state into navigation: Active answers at once, while Ended, Rejected or
 * Idle declines after a short pause. Other states are ignored.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.State

import kotlinx.coroutines.delay

import network.columba.app.rns.api.model.CallState

internal suspend fun handleIncomingCallState(
    callState: State<CallState>,
    onCallAnswered: () -> Unit,
    onCallDeclined: () -> Unit,
) {
    when (callState.value) {
        is CallState.Active -> onCallAnswered()
        is CallState.Ended,
        is CallState.Rejected,
        is CallState.Idle,
        -> {
            // Waits 500 ms before declining; if the coroutine is cancelled during this delay,
            // onCallDeclined never runs.
            delay(500)
            onCallDeclined()
        }

        else -> {
        }
    }
}
