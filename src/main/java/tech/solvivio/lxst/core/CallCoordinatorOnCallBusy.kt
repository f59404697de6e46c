/*
 * Shows the Busy state for three seconds and then calls resetState.
 */
package tech.solvivio.lxst.core

import network.columba.app.rns.api.model.CallState
import kotlinx.coroutines.delay

internal suspend fun CallCoordinator.onCallBusyAction() {
    _callState.value = CallState.Busy
    // This suspends the caller for the full 3000 ms before the reset.
    delay(3000L)
    resetState()
}
