/*
 * Archives a peer's threads, first moving the selection off the open thread if it is in the batch
 * and recording the displaced and target thread hexes, then persisting the archived flag; any
 * exception is logged and swallowed.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.first
import network.columba.app.rns.api.util.toHex

// The archiving that MessagingViewModel.archiveThreads launches.
internal suspend fun MessagingViewModel.archiveThreadsBody(threadIdHexes: List<String>, peerHash: String) {
    try {
        // Strings that fail hex parsing are dropped, so only valid ids reach the repository.
        val archivedIds = threadIdHexes.mapNotNull { it.hexToBytesOrNull() }.toSet()
        val open = _selectedThread.value
        // If the open thread is being archived, move to the first remaining unarchived thread
        if (open != null && threadIdHexes.contains(open)) {
            val rows = threadRowsFlow.first()
            val nextHex =
                rows.firstOrNull { it.archivedAt == null && !threadIdHexes.contains(it.threadId.toHex()) }?.threadId?.toHex()
            threadDisplacedByArchive = open
            threadDisplacementTarget = nextHex
            switchThread(nextHex)
        }
        conversationRepository.setThreadsArchived(peerHash, archivedIds.toList(), true)
    } catch (e: Exception) {
        Log.e("MessagingViewModel", "Error archiving threads", e)
    }
}
