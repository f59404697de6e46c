package network.columba.app.data.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.MessageEntity
import network.columba.app.data.db.entity.SignatureEvidenceChunkEntity
import network.columba.app.domain.model.SignatureStatus

/** Room DAO for messages and their signature evidence; the SQL stands in [MessageDao_Impl]. */
@Dao
interface MessageDao {
    suspend fun insertMessage(message: MessageEntity)

    suspend fun insertMessageIgnore(message: MessageEntity)

    suspend fun insertMessages(messages: List<MessageEntity>)

    suspend fun updateMessage(message: MessageEntity)

    suspend fun deleteMessage(message: MessageEntity)

    suspend fun messageExists(messageId: String, identityHash: String): Boolean

    suspend fun getMessageById(messageId: String, identityHash: String): MessageEntity?

    fun observeMessageById(messageId: String, identityHash: String): Flow<MessageEntity?>

    fun getMessagesForConversation(conversationHash: String, identityHash: String): Flow<List<MessageEntity>>

    /** All messages of a conversation, newest first: by send time when [sortBySent], else by arrival. */
    fun getMessagesPaged(conversationHash: String, identityHash: String, sortBySent: Boolean): PagingSource<Int, MessageEntity>

    /** Messages outside any thread (the main timeline), newest first. */
    fun getMainMessagesPaged(conversationHash: String, identityHash: String, sortBySent: Boolean): PagingSource<Int, MessageEntity>

    fun getThreadMessagesPaged(conversationHash: String, identityHash: String, threadId: ByteArray, sortBySent: Boolean): PagingSource<Int, MessageEntity>

    suspend fun getAllMessagesForIdentity(identityHash: String): List<MessageEntity>

    suspend fun getLastMessage(conversationHash: String, identityHash: String): MessageEntity?

    suspend fun getReplyPreview(messageId: String, identityHash: String): ReplyPreviewEntity?

    suspend fun markConversationRead(conversationHash: String, identityHash: String)

    /** Marks one thread's unread messages read; returns how many it marked. */
    suspend fun markThreadRead(conversationHash: String, identityHash: String, threadId: ByteArray): Int

    /** Marks the main timeline's unread messages (those in no thread) read. */
    suspend fun markMainRead(conversationHash: String, identityHash: String)

    /** How many received messages of the conversation are unread, threads included. */
    suspend fun getUnreadCount(conversationHash: String, identityHash: String): Int

    /** The main timeline's last message, null while it has none. */
    fun observeLastMainMessage(conversationHash: String, identityHash: String): Flow<MessageEntity?>

    suspend fun updateMessageStatus(messageId: String, identityHash: String, status: String)

    suspend fun updateDeliveryStatus(messageId: String, identityHash: String, status: String, deliveryMethod: String)

    suspend fun updateReactions(messageId: String, identityHash: String, reactionsJson: String?)

    suspend fun deleteMessageById(messageId: String, identityHash: String)

    suspend fun deleteMessagesForConversation(conversationHash: String, identityHash: String)

    suspend fun deleteMessagesForThread(conversationHash: String, identityHash: String, threadId: ByteArray)

    suspend fun setThreadId(messageId: String, identityHash: String, threadId: ByteArray?)

    fun observeFirstMessagesPerThread(conversationHash: String, identityHash: String): Flow<List<ThreadFirstMessage>>

    fun observeLastMessagesPerThread(conversationHash: String, identityHash: String): Flow<List<ThreadLastMessage>>

    fun observeMessageCountsPerThread(conversationHash: String, identityHash: String): Flow<List<ThreadMessageCount>>

    fun observeUnreadCountsPerThread(conversationHash: String, identityHash: String): Flow<List<ThreadUnreadCount>>

    fun observePendingNotificationCount(identityHash: String): Flow<Int>

    suspend fun getPendingNotificationMessages(identityHash: String): List<PendingNotificationMessage>

    /** Claims a pending notification; returns 1 when this call claimed it. */
    suspend fun ackNotificationHandled(messageId: String, identityHash: String): Int

    suspend fun unackNotificationHandled(messageId: String, identityHash: String): Int

    fun observePendingSignatureCount(): Flow<Int>

    suspend fun getPendingSignatureSenders(afterSender: String, limit: Int): List<String>

    suspend fun getPendingSignatureSendersMatching(senders: List<String>): List<String>

    suspend fun getPendingSignatureMessages(senderHash: String, afterId: String, afterIdentityHash: String, limit: Int): List<PendingSignatureMessage>

    suspend fun insertSignatureEvidenceChunks(chunks: List<SignatureEvidenceChunkEntity>)

    suspend fun getSignatureEvidenceChunks(messageId: String, identityHash: String): List<SignatureEvidenceChunkEntity>

    suspend fun deleteSignatureEvidence(messageId: String, identityHash: String)

    suspend fun setSignatureStatusIfPending(messageId: String, identityHash: String, status: SignatureStatus): Int

    /** Stores the message and, when given, its signature evidence in chunks of [EVIDENCE_CHUNK_SIZE]. */
    @Transaction
    suspend fun insertMessageWithSignatureEvidence(message: MessageEntity, signatureEvidence: ByteArray?) {
        insertMessage(message)
        if (signatureEvidence == null) return
        deleteSignatureEvidence(message.id, message.identityHash)
        insertSignatureEvidenceChunks(
            (0 until signatureEvidence.size step EVIDENCE_CHUNK_SIZE).mapIndexed { index, start ->
                SignatureEvidenceChunkEntity(
                    message.id,
                    message.identityHash,
                    index,
                    signatureEvidence.copyOfRange(start, minOf(start + EVIDENCE_CHUNK_SIZE, signatureEvidence.size)),
                )
            },
        )
    }

    /** The evidence joined from its chunks, or null when none is stored. */
    @Transaction
    suspend fun readSignatureEvidence(messageId: String, identityHash: String): ByteArray? {
        val chunks = getSignatureEvidenceChunks(messageId, identityHash)
        if (chunks.isEmpty()) return null
        return chunks.sortedBy { it.chunkIndex }.fold(ByteArray(0)) { acc, chunk -> acc + chunk.bytes }
    }

    /** Sets the final status of a message still pending verification and drops its evidence. */
    @Transaction
    suspend fun resolvePendingSignature(messageId: String, identityHash: String, status: SignatureStatus): Int {
        val changed = setSignatureStatusIfPending(messageId, identityHash, status)
        if (changed > 0) deleteSignatureEvidence(messageId, identityHash)
        return changed
    }

    /** Applies a delivery update and returns the row as stored afterwards (null when no such message). */
    @Transaction
    suspend fun applyDeliveryStatusAndGet(messageId: String, identityHash: String, status: String, deliveryMethod: String): MessageEntity? {
        updateDeliveryStatus(messageId, identityHash, status, deliveryMethod)
        return getMessageById(messageId, identityHash)
    }

    companion object {
        const val EVIDENCE_CHUNK_SIZE = 64 * 1024
    }
}
