package network.columba.app.rns.backend.py

import android.util.Log
import network.columba.app.rns.api.model.PropagationState

/**
 * Body of [PythonRnsLxmf.cancelMessageSync].
 *
 * * Cancels the local auto-sync poll Job (if any).
 * * Clears `propagationPollJob`.
 * * Asks the `LXMRouter` (via `cancel_propagation_node_requests`)
 *   to abort any in-flight requests; a failure there is only logged.
 * * Pushes a [PropagationState.Companion.IDLE] state to the flow so the
 *   UI/store reflect "no sync running".
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun cancelMessageSyncBlock(lxmf: PythonRnsLxmf) {
    // Cancel before dropping the reference, so the running poll loop is stopped rather than left
    // running with no handle to it.
    lxmf.propagationPollJob?.cancel()
    lxmf.propagationPollJob = null

    // With no router there is nothing to abort, but IDLE is still emitted below.
    lxmf.runtime.lxmRouter
        ?.let { py ->
            try {
                // A failure here is only logged, so IDLE is still emitted afterwards.
                py.callAttr("cancel_propagation_node_requests")
            } catch (e: Exception) {
                Log.w(
                    "PythonRnsLxmf",
                    "cancel_propagation_node_requests raised: ${e.message}",
                )
            }
        }

    lxmf._propagationStateFlow.tryEmit(PropagationState.IDLE)
    Log.i("PythonRnsLxmf", "Cancelled propagation sync")
}
