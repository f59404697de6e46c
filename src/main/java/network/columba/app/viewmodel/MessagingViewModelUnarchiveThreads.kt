/*
 * Un-archives one peer's threads, returns to a thread an earlier archive displaced if the
 * selection has not moved since, then clears that record, logging any exception instead of
 * rethrowing.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.CoroutineScope

internal class MessagingViewModelUnarchiveThreads(
    private val threadIdHexes: List<String>,
    private val model: MessagingViewModel,
    private val peerHash: String,
) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            // Ids that hexToBytesOrNull rejects are dropped, so only parseable ones reach the
            // repository.
            val ids = threadIdHexes.mapNotNull { model.hexToBytesOrNull(it) }
            model.conversationRepository.setThreadsArchived(peerHash, ids, false)
            val displaced = model.threadDisplacedByArchive
            // Switch back to the thread that archiving moved away from, if the selection is still the displacement target
            if (displaced != null &&
                threadIdHexes.contains(displaced) &&
                model._selectedThread.value == model.threadDisplacementTarget
            ) {
                model.switchThread(displaced)
            }
            // Cleared whether or not the switch ran, so a later unarchive cannot restore a stale
            // thread.
            model.threadDisplacedByArchive = null
            model.threadDisplacementTarget = null
        } catch (e: Exception) {
            Log.e("MessagingViewModel", "Error un-archiving threads", e)
        }
    }
}
