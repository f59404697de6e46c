/*
 * Deletes one thread's messages, draft and thread record for a peer and identity, then refreshes
 * that conversation's preview from the latest remaining message.
 */
package network.columba.app.data.repository

import network.columba.app.data.util.TextSanitizer

internal class DeleteThreadBlock(
    private val repository: ConversationRepository,
    private val peerHash: String,
    private val identityHash: String,
    private val threadId: ByteArray,
) {
    suspend operator fun invoke() {
        repository.messageDao.deleteMessagesForThread(peerHash, identityHash, threadId)
        repository.draftDao.deleteDraft(peerHash, identityHash, threadId)
        repository.threadDao.deleteThread(threadId, identityHash, peerHash)

        // Without a conversation row, nothing is updated or recreated.
        val conversation = repository.conversationDao.getConversation(peerHash, identityHash) ?: return
        // Read after the deletes, so the removed thread's messages cannot become the preview.
        val lastMessage = repository.messageDao.getLastMessage(peerHash, identityHash)
        // With no message left, the preview is empty and the timestamp 0; otherwise receivedAt is
        // preferred over timestamp.
        repository.conversationDao.updateConversation(
            conversation.copy(
                lastMessage = lastMessage?.let { TextSanitizer.sanitizePreview(it.content) } ?: "",
                lastMessageTimestamp = lastMessage?.receivedAt ?: lastMessage?.timestamp ?: 0L,
            ),
        )
    }
}
