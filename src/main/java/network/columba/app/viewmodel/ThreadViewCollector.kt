/*
 * Turns each combined triple into the open thread's ThreadViewUi, or null when no valid selection
 * exists. The thread row comes from the triple or else from the repository. That row and the
 * thread's first and root messages feed ThreadUiDerivation for the header, and the selected id's
 * count completes the view.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.db.dao.ThreadMessageCount
import network.columba.app.data.db.entity.ThreadEntity
import network.columba.app.rns.api.util.toHex
import network.columba.app.ui.model.ThreadUiDerivation
import network.columba.app.ui.model.ThreadViewUi

// Build the per-thread view (header + message count) for the open thread.
internal class ThreadViewCollector(
    private val messagingViewModel: MessagingViewModel,
) : FlowCollector<Triple<List<ThreadEntity>, List<ThreadMessageCount>, String?>> {
    override suspend fun emit(triple: Triple<List<ThreadEntity>, List<ThreadMessageCount>, String?>) {
        val (threadRows, counts, selectedHex) = triple
        // The peer is read from the live conversation at emit time, not carried in the triple.
        val peerHash = messagingViewModel._currentConversation.value
        if (selectedHex == null || peerHash == null) {
            messagingViewModel._threadView.value = null
            return
        }
        // A selection that hexToBytesOrNull cannot convert also clears the view.
        val threadId = messagingViewModel.hexToBytesOrNull(selectedHex)
        if (threadId == null) {
            messagingViewModel._threadView.value = null
            return
        }
        // Rows are matched by hex string, so the loaded list saves a repository call when it
        // already holds the thread.
        val thread =
            threadRows.firstOrNull { it.threadId.toHex() == selectedHex }
                ?: messagingViewModel.conversationRepository.getThread(peerHash, threadId)
        val first = messagingViewModel.conversationRepository.firstMessageInThread(peerHash, threadId)
        val rootId = thread?.rootMessageId
        // The root message is fetched only when the thread names one; otherwise null goes to the
        // header.
        val root = rootId?.let { messagingViewModel.conversationRepository.getMessageById(it) }
        // A selected id that is absent from the counts map shows a count of 0.
        messagingViewModel._threadView.value =
            ThreadViewUi(
                ThreadUiDerivation.deriveHeader(thread, first?.asEntity(), root?.asEntity()),
                ThreadUiDerivation.countsByThread(counts)[selectedHex] ?: 0,
            )
    }
}

// The header reads only content, sender side, time and signature of the repository's message.
private fun network.columba.app.data.repository.Message.asEntity() =
    network.columba.app.data.db.entity.MessageEntity(id, destinationHash, "", content, timestamp, isFromMe, status, isRead, signatureStatus = signatureStatus)
