package tech.solvivio.lxst.core

import network.columba.app.rns.api.model.CallState
import kotlinx.coroutines.delay

/**
 * Sets [CallCoordinator._callState] to [CallState.Ended], waits 2000ms so the
 * ended state stays visible, then calls `resetState()`.
 */
internal class SetEndedCoroutine(private val coordinator: CallCoordinator) {
    suspend fun run() {
        coordinator._callState.value = CallState.Ended
        // delay is cancellable, so if this coroutine is cancelled while waiting, resetState() is
        // never reached.
        delay(2000)
        coordinator.resetState()
    }
}
