/*
 * Polls the backend's inbound transfers every 500 ms until the coroutine is cancelled, and emits
 * only updates that differ from the previous poll. The previous snapshot, keyed by transfer ID, is
 * kept across iterations. IDs missing from a new poll are emitted once as complete with progress
 * 1.0. A failed read is logged and leaves the snapshot untouched.
 */
package network.columba.app.rns.backend.py

import android.util.Log
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import network.columba.app.rns.api.model.TransferPhase
import network.columba.app.rns.api.model.TransferProgressUpdate

internal suspend fun FlowCollector<TransferProgressUpdate>.collectIncomingTransferProgress(lxmf: PythonRnsLxmf) {
    val previous = LinkedHashMap<String, TransferProgressUpdate>()
    while (currentCoroutineContext().isActive) {
        val current =
            runCatching { lxmf.readIncomingTransfers() }
                .onFailure { Log.w("PythonRnsLxmf", "Unable to read inbound Resources", it) }
                .getOrNull()
        if (current != null) {
            val currentById = current.associateBy(TransferProgressUpdate::transferId)
            for (update in current) {
                // A new ID looks up null here, so its first update is always emitted.
                if (previous[update.transferId] != update) emit(update)
            }
            // Transfers that disappeared since the last poll are reported as finished.
            val completed =
                previous.values.filter { it.transferId !in currentById }
            for (transfer in completed) {
                emit(
                    transfer.copy(
                        progress = 1.0f,
                        phase = TransferPhase.COMPLETE,
                    ),
                )
            }
            // Replacing the snapshot means each vanished transfer is reported complete only once.
            previous.clear()
            previous.putAll(currentById)
        }
        delay(500L)
    }
}
