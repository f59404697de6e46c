/*
 * Re-reads the runtime's router each round and pushes every snapshot, unfiltered, to the
 * propagation state flow, and resets propagationPollJob in the finally block.
 */
package network.columba.app.rns.backend.py

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Polling loop that samples [PythonRnsLxmf.readPropagationState] every 500 ms and publishes
 * each snapshot. Stops when the router is missing or reports a state of 7 or higher. The
 * `propagationPollJob` is cleared back to null whenever the loop exits, normally or not.
 */
internal suspend fun CoroutineScope.propagationPollLoop(lxmf: PythonRnsLxmf) {
    try {
        while (isActive) {
            // The router is fetched again each round, so removing it from the runtime ends the
            // loop at the next round.
            val router = lxmf.runtime.lxmRouter ?: break
            val snap = lxmf.readPropagationState(router)
            // tryEmit does not suspend, and its result is ignored.
            lxmf._propagationStateFlow.tryEmit(snap)
            if (snap.state >= 7) break
            delay(500L)
        }
    } finally {
        lxmf.propagationPollJob = null
    }
}
