/*
 * Deletes one message for an identity, then rebuilds the owning conversation's preview text and
 * timestamp from whichever message the DAO now reports as last. The delete must come before the
 * getLastMessage lookup, or the removed message could be picked again as the preview.
 */
package network.columba.app.data.repository

import android.util.Log
import network.columba.app.data.db.entity.ConversationEntity
import network.columba.app.data.util.TextSanitizer

/**
 * Deletes a message and then refreshes the conversation's last message preview and timestamp.
 */
internal class DeleteMessageLambda(
    private val repository: ConversationRepository,
    private val messageId: String,
    private val identityHash: String,
    private val conversationHash: String,
) : suspend () -> Unit {
    /**
     * If no conversation row is found, the message stays deleted and nothing else is updated.
     */
    override suspend fun invoke() {
        repository.messageDao.deleteMessageById(messageId, identityHash)
        Log.d("ConversationRepository", "Deleted message $messageId")

        // Update conversation's last message
        val conversation: ConversationEntity =
            repository.conversationDao.getConversation(conversationHash, identityHash) ?: return

        val newLastMessage = repository.messageDao.getLastMessage(conversationHash, identityHash)
        val updatedConversation =
            if (newLastMessage != null) {
                conversation.copy(
                    lastMessage = TextSanitizer.sanitizePreview(newLastMessage.content),
                    lastMessageTimestamp = newLastMessage.timestamp,
                )
            } else {
                // With no messages left, the preview is cleared to empty text and timestamp 0.
                conversation.copy(
                    lastMessage = "",
                    lastMessageTimestamp = 0L,
                )
            }

        // Writes back the whole copied entity, so all other conversation fields keep their read
        // values.
        repository.conversationDao.updateConversation(updatedConversation)
        Log.d("ConversationRepository", "Updated conversation $conversationHash last message after deletion")
    }
}
