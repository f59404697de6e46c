package network.columba.app.data.db.dao

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.MessageEntity
import network.columba.app.data.db.entity.SignatureEvidenceChunkEntity
import network.columba.app.domain.model.SignatureStatus

@Suppress("UNCHECKED_CAST", "LocalVariableName", "FunctionName", "PropertyName")
@Generated(value = ["androidx.room.RoomProcessor"])
class MessageDao_Impl(
    __db: RoomDatabase,
) : MessageDao {
    internal val __db: RoomDatabase = __db

    private val __insertAdapterOfMessageEntity: EntityInsertAdapter<MessageEntity> = MessageInsertOrReplaceAdapter(this)

    private val __insertAdapterOfMessageEntity_1: EntityInsertAdapter<MessageEntity> = MessageInsertOrIgnoreAdapter(this)

    private val __updateAdapterOfMessageEntity = MessageUpdateAdapter(this)

    private val __deleteAdapterOfMessageEntity = MessageDeleteAdapter()

    private val __insertAdapterOfSignatureEvidenceChunkEntity = SignatureEvidenceChunkInsertAdapter()

    override suspend fun insertMessage(message: MessageEntity): Unit =
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfMessageEntity.insert(_connection, message) }

    override suspend fun insertMessageIgnore(message: MessageEntity): Unit =
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfMessageEntity_1.insert(_connection, message) }

    override suspend fun insertMessages(messages: List<MessageEntity>): Unit =
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfMessageEntity.insert(_connection, messages) }

    override suspend fun updateMessage(message: MessageEntity): Unit =
        performSuspending(__db, false, true) { _connection -> __updateAdapterOfMessageEntity.handle(_connection, message) }

    override suspend fun deleteMessage(message: MessageEntity): Unit =
        performSuspending(__db, false, true) { _connection -> __deleteAdapterOfMessageEntity.handle(_connection, message) }

    override suspend fun insertSignatureEvidenceChunks(chunks: List<SignatureEvidenceChunkEntity>): Unit =
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfSignatureEvidenceChunkEntity.insert(_connection, chunks) }

    override suspend fun messageExists(messageId: String, identityHash: String): Boolean =
        __db.queryList("SELECT EXISTS(SELECT 1 FROM messages WHERE id = ? AND identityHash = ?)", messageId, identityHash) { it.getLong(0) != 0L }.firstOrNull() ?: false

    override suspend fun getMessageById(messageId: String, identityHash: String): MessageEntity? =
        performSuspending(__db, true, false) { _connection ->
            __queryMessages(_connection, "SELECT * FROM messages WHERE id = ? AND identityHash = ?", messageId, identityHash).firstOrNull()
        }

    override fun observeMessageById(messageId: String, identityHash: String): Flow<MessageEntity?> =
        createFlow(__db, false, arrayOf("messages")) { _connection ->
            __queryMessages(_connection, "SELECT * FROM messages WHERE id = ? AND identityHash = ?", messageId, identityHash).firstOrNull()
        }

    override fun getMessagesForConversation(conversationHash: String, identityHash: String): Flow<List<MessageEntity>> =
        createFlow(__db, false, arrayOf("messages")) { _connection ->
            __queryMessages(_connection, "SELECT * FROM messages WHERE conversationHash = ? AND identityHash = ? ORDER BY timestamp ASC", conversationHash, identityHash)
        }

    override fun getMessagesPaged(conversationHash: String, identityHash: String, sortBySent: Boolean): PagingSource<Int, MessageEntity> =
        MessagesForConversationPagingSource(
            __pagedQuery("SELECT * FROM messages WHERE conversationHash = ? AND identityHash = ?", sortBySent, conversationHash, identityHash),
            this,
            __db,
            arrayOf("messages"),
        )

    override fun getMainMessagesPaged(conversationHash: String, identityHash: String, sortBySent: Boolean): PagingSource<Int, MessageEntity> =
        MainMessagesPagingSource(
            __pagedQuery("SELECT * FROM messages WHERE conversationHash = ? AND identityHash = ? AND threadId IS NULL", sortBySent, conversationHash, identityHash),
            this,
            __db,
            "messages",
        )

    override fun getThreadMessagesPaged(conversationHash: String, identityHash: String, threadId: ByteArray, sortBySent: Boolean): PagingSource<Int, MessageEntity> {
        val _sql = "SELECT * FROM messages WHERE conversationHash = ? AND identityHash = ? AND threadId = ?"
        return if (sortBySent) {
            MessagesForThreadPagedBySentTimeSource(__pagedQuery(_sql, true, conversationHash, identityHash, threadId), __db, this, arrayOf("messages"))
        } else {
            MessagesForThreadPagingSource(__pagedQuery(_sql, false, conversationHash, identityHash, threadId), __db, this, "messages")
        }
    }

    override suspend fun getAllMessagesForIdentity(identityHash: String): List<MessageEntity> =
        performSuspending(__db, true, false) { _connection ->
            __queryMessages(_connection, "SELECT * FROM messages WHERE identityHash = ? ORDER BY timestamp ASC", identityHash)
        }

    override suspend fun getLastMessage(conversationHash: String, identityHash: String): MessageEntity? =
        performSuspending(__db, true, false) { _connection ->
            __queryMessages(_connection, "SELECT * FROM messages WHERE conversationHash = ? AND identityHash = ? ORDER BY timestamp DESC LIMIT 1", conversationHash, identityHash).firstOrNull()
        }

    override suspend fun getReplyPreview(messageId: String, identityHash: String): ReplyPreviewEntity? =
        __db.queryList("SELECT id, content, isFromMe, fieldsJson, conversationHash FROM messages WHERE id = ? AND identityHash = ?", messageId, identityHash) { _stmt ->
            ReplyPreviewEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getLong(2) != 0L, if (_stmt.isNull(3)) null else _stmt.getText(3), _stmt.getText(4))
        }.firstOrNull()

    override suspend fun markConversationRead(conversationHash: String, identityHash: String) {
        __db.executeUpdate("UPDATE messages SET isRead = 1 WHERE conversationHash = ? AND identityHash = ? AND isRead = 0", conversationHash, identityHash)
    }

    override suspend fun markThreadRead(conversationHash: String, identityHash: String, threadId: ByteArray): Int =
        __db.executeUpdate("UPDATE messages SET isRead = 1 WHERE conversationHash = ? AND identityHash = ? AND threadId = ? AND isRead = 0", conversationHash, identityHash, threadId)

    override suspend fun markMainRead(conversationHash: String, identityHash: String) {
        __db.executeUpdate("UPDATE messages SET isRead = 1 WHERE conversationHash = ? AND identityHash = ? AND threadId IS NULL AND isRead = 0", conversationHash, identityHash)
    }

    override suspend fun getUnreadCount(conversationHash: String, identityHash: String): Int =
        __db.queryList("SELECT COUNT(*) FROM messages WHERE conversationHash = ? AND identityHash = ? AND isFromMe = 0 AND isRead = 0", conversationHash, identityHash) { it.getLong(0).toInt() }.first()

    override fun observeLastMainMessage(conversationHash: String, identityHash: String): Flow<MessageEntity?> =
        createFlow(__db, false, arrayOf("messages")) { _connection ->
            __queryMessages(_connection, "SELECT * FROM messages WHERE conversationHash = ? AND identityHash = ? AND threadId IS NULL ORDER BY timestamp DESC LIMIT 1", conversationHash, identityHash).firstOrNull()
        }

    override suspend fun updateMessageStatus(messageId: String, identityHash: String, status: String) {
        __db.executeUpdate("UPDATE messages SET status = ? WHERE id = ? AND identityHash = ?", status, messageId, identityHash)
    }

    override suspend fun updateDeliveryStatus(messageId: String, identityHash: String, status: String, deliveryMethod: String) {
        __db.executeUpdate("UPDATE messages SET status = ?, deliveryMethod = ? WHERE id = ? AND identityHash = ?", status, deliveryMethod, messageId, identityHash)
    }

    override suspend fun updateReactions(messageId: String, identityHash: String, reactionsJson: String?) {
        __db.executeUpdate("UPDATE messages SET reactionsJson = ? WHERE id = ? AND identityHash = ?", reactionsJson, messageId, identityHash)
    }

    override suspend fun deleteMessageById(messageId: String, identityHash: String) {
        __db.executeUpdate("DELETE FROM messages WHERE id = ? AND identityHash = ?", messageId, identityHash)
    }

    override suspend fun deleteMessagesForConversation(conversationHash: String, identityHash: String) {
        __db.executeUpdate("DELETE FROM messages WHERE conversationHash = ? AND identityHash = ?", conversationHash, identityHash)
    }

    override suspend fun deleteMessagesForThread(conversationHash: String, identityHash: String, threadId: ByteArray) {
        __db.executeUpdate("DELETE FROM messages WHERE conversationHash = ? AND identityHash = ? AND threadId = ?", conversationHash, identityHash, threadId)
    }

    override suspend fun setThreadId(messageId: String, identityHash: String, threadId: ByteArray?) {
        __db.executeUpdate("UPDATE messages SET threadId = ? WHERE id = ? AND identityHash = ?", threadId, messageId, identityHash)
    }

    override fun observeFirstMessagesPerThread(conversationHash: String, identityHash: String): Flow<List<ThreadFirstMessage>> =
        createFlow(__db, false, arrayOf("messages")) { _connection ->
            _connection.queryList(
                "SELECT m.threadId, m.content, m.timestamp FROM messages m WHERE m.conversationHash = ? AND m.identityHash = ? AND m.threadId IS NOT NULL " +
                    "AND m.timestamp = (SELECT MIN(timestamp) FROM messages WHERE conversationHash = m.conversationHash AND identityHash = m.identityHash AND threadId = m.threadId)",
                conversationHash, identityHash,
            ) { ThreadFirstMessage(it.getBlob(0), it.getText(1), it.getLong(2)) }
        }

    override fun observeLastMessagesPerThread(conversationHash: String, identityHash: String): Flow<List<ThreadLastMessage>> =
        createFlow(__db, false, arrayOf("messages")) { _connection ->
            _connection.queryList(
                "SELECT m.threadId, m.content, m.timestamp FROM messages m WHERE m.conversationHash = ? AND m.identityHash = ? AND m.threadId IS NOT NULL " +
                    "AND m.timestamp = (SELECT MAX(timestamp) FROM messages WHERE conversationHash = m.conversationHash AND identityHash = m.identityHash AND threadId = m.threadId)",
                conversationHash, identityHash,
            ) { ThreadLastMessage(it.getBlob(0), it.getText(1), it.getLong(2)) }
        }

    override fun observeMessageCountsPerThread(conversationHash: String, identityHash: String): Flow<List<ThreadMessageCount>> =
        createFlow(__db, false, arrayOf("messages")) { _connection ->
            _connection.queryList("SELECT threadId, COUNT(*) FROM messages WHERE conversationHash = ? AND identityHash = ? GROUP BY threadId", conversationHash, identityHash) {
                ThreadMessageCount(if (it.isNull(0)) null else it.getBlob(0), it.getLong(1).toInt())
            }
        }

    override fun observeUnreadCountsPerThread(conversationHash: String, identityHash: String): Flow<List<ThreadUnreadCount>> =
        createFlow(__db, false, arrayOf("messages")) { _connection ->
            _connection.queryList(
                "SELECT threadId, COUNT(*) FROM messages WHERE conversationHash = ? AND identityHash = ? AND isFromMe = 0 AND isRead = 0 GROUP BY threadId",
                conversationHash, identityHash,
            ) { ThreadUnreadCount(if (it.isNull(0)) null else it.getBlob(0), it.getLong(1).toInt()) }
        }

    override fun observePendingNotificationCount(identityHash: String): Flow<Int> =
        createFlow(__db, false, arrayOf("messages")) { _connection ->
            _connection.queryList("SELECT COUNT(*) FROM messages WHERE identityHash = ? AND isFromMe = 0 AND notificationHandled = 0", identityHash) { it.getLong(0).toInt() }.first()
        }

    override suspend fun getPendingNotificationMessages(identityHash: String): List<PendingNotificationMessage> =
        performSuspending(__db, true, false) { _connection ->
            _connection.queryList(
                "SELECT id, identityHash, conversationHash, content, isRead, threadId FROM messages WHERE identityHash = ? AND isFromMe = 0 AND notificationHandled = 0 ORDER BY timestamp ASC",
                identityHash,
            ) { PendingNotificationMessage(it.getText(0), it.getText(1), it.getText(2), it.getText(3), it.getLong(4) != 0L, if (it.isNull(5)) null else it.getBlob(5)) }
        }

    override suspend fun ackNotificationHandled(messageId: String, identityHash: String): Int =
        __db.executeUpdate("UPDATE messages SET notificationHandled = 1 WHERE id = ? AND identityHash = ? AND notificationHandled = 0", messageId, identityHash)

    override suspend fun unackNotificationHandled(messageId: String, identityHash: String): Int =
        __db.executeUpdate("UPDATE messages SET notificationHandled = 0 WHERE id = ? AND identityHash = ? AND notificationHandled = 1", messageId, identityHash)

    override fun observePendingSignatureCount(): Flow<Int> =
        createFlow(__db, false, arrayOf("messages")) { _connection ->
            _connection.queryList("SELECT COUNT(*) FROM messages WHERE signatureStatus = ?", PENDING) { it.getLong(0).toInt() }.first()
        }

    override suspend fun getPendingSignatureSenders(afterSender: String, limit: Int): List<String> =
        performSuspending(__db, true, false) { _connection ->
            _connection.queryList(
                "SELECT DISTINCT conversationHash FROM messages WHERE signatureStatus = ? AND conversationHash > ? ORDER BY conversationHash LIMIT ?",
                PENDING, afterSender, limit.toLong(),
            ) { it.getText(0) }
        }

    override suspend fun getPendingSignatureSendersMatching(senders: List<String>): List<String> =
        performSuspending(__db, true, false) { _connection ->
            val _stringBuilder = StringBuilder("SELECT DISTINCT conversationHash FROM messages WHERE signatureStatus = ? AND conversationHash IN (")
            appendPlaceholders(_stringBuilder, senders.size)
            _stringBuilder.append(")")
            _connection.queryList(_stringBuilder.toString(), PENDING, *senders.toTypedArray()) { it.getText(0) }
        }

    override suspend fun getPendingSignatureMessages(senderHash: String, afterId: String, afterIdentityHash: String, limit: Int): List<PendingSignatureMessage> =
        performSuspending(__db, true, false) { _connection ->
            _connection.queryList(
                "SELECT id, identityHash FROM messages WHERE signatureStatus = ? AND conversationHash = ? AND (id > ? OR (id = ? AND identityHash > ?)) ORDER BY id, identityHash LIMIT ?",
                PENDING, senderHash, afterId, afterId, afterIdentityHash, limit.toLong(),
            ) { PendingSignatureMessage(it.getText(0), it.getText(1)) }
        }

    override suspend fun getSignatureEvidenceChunks(messageId: String, identityHash: String): List<SignatureEvidenceChunkEntity> =
        performSuspending(__db, true, false) { _connection ->
            _connection.queryList(
                "SELECT messageId, identityHash, chunkIndex, bytes FROM message_signature_evidence WHERE messageId = ? AND identityHash = ? ORDER BY chunkIndex",
                messageId, identityHash,
            ) { SignatureEvidenceChunkEntity(it.getText(0), it.getText(1), it.getLong(2).toInt(), it.getBlob(3)) }
        }

    override suspend fun deleteSignatureEvidence(messageId: String, identityHash: String) {
        __db.executeUpdate("DELETE FROM message_signature_evidence WHERE messageId = ? AND identityHash = ?", messageId, identityHash)
    }

    override suspend fun setSignatureStatusIfPending(messageId: String, identityHash: String, status: SignatureStatus): Int =
        __db.executeUpdate("UPDATE messages SET signatureStatus = ? WHERE id = ? AND identityHash = ? AND signatureStatus = ?", __SignatureStatus_enumToString(status), messageId, identityHash, PENDING)

    override suspend fun insertMessageWithSignatureEvidence(message: MessageEntity, signatureEvidence: ByteArray?): Unit =
        performInTransactionSuspending(__db) { super.insertMessageWithSignatureEvidence(message, signatureEvidence) }

    override suspend fun readSignatureEvidence(messageId: String, identityHash: String): ByteArray? =
        performInTransactionSuspending(__db) { super.readSignatureEvidence(messageId, identityHash) }

    override suspend fun resolvePendingSignature(messageId: String, identityHash: String, status: SignatureStatus): Int =
        performInTransactionSuspending(__db) { super.resolvePendingSignature(messageId, identityHash, status) }

    override suspend fun applyDeliveryStatusAndGet(messageId: String, identityHash: String, status: String, deliveryMethod: String): MessageEntity? =
        performInTransactionSuspending(__db) { super.applyDeliveryStatusAndGet(messageId, identityHash, status, deliveryMethod) }

    /** Builds a paging query; the newest rows come first, by send time or by arrival time. */
    private fun __pagedQuery(where: String, sortBySent: Boolean, vararg args: Any): RoomRawQuery {
        val _order = if (sortBySent) " ORDER BY timestamp DESC, id DESC" else " ORDER BY COALESCE(receivedAt, timestamp) DESC, id DESC"
        return RoomRawQuery(where + _order) { _stmt -> _stmt.bindAll(args) }
    }

    private fun __queryMessages(_connection: SQLiteConnection, sql: String, vararg args: Any?): List<MessageEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            _stmt.bindAll(args)
            val _result = mutableListOf<MessageEntity>()
            while (_stmt.step()) _result.add(__readMessageEntity(_stmt))
            return _result
        } finally {
            _stmt.close()
        }
    }

    /** Maps the current row by column name, in the order of the messages table. */
    /** Maps the current row by column name, in the order of the messages table. */
    internal fun __readMessageEntity(_stmt: SQLiteStatement): MessageEntity =
        MessageEntity(
            _stmt.text("id"), _stmt.text("conversationHash"), _stmt.text("identityHash"), _stmt.text("content"),
            _stmt.long("timestamp"), _stmt.bool("isFromMe"), _stmt.text("status"), _stmt.bool("isRead"),
            _stmt.textOrNull("fieldsJson"), _stmt.textOrNull("reactionsJson"), _stmt.textOrNull("deliveryMethod"),
            _stmt.textOrNull("errorMessage"), _stmt.textOrNull("replyToMessageId"), _stmt.intOrNull("receivedHopCount"),
            _stmt.textOrNull("receivedInterface"), _stmt.intOrNull("receivedRssi"),
            getColumnIndexOrThrow(_stmt, "receivedSnr").let { if (_stmt.isNull(it)) null else _stmt.getDouble(it).toFloat() },
            _stmt.longOrNull("receivedAt"), _stmt.textOrNull("sentInterface"),
            _stmt.textOrNull("signatureStatus")?.let { __SignatureStatus_stringToEnum(it) },
            _stmt.bool("notificationHandled"), _stmt.blobOrNull("threadId"),
        )

    internal fun __SignatureStatus_enumToString(_value: SignatureStatus): String = when (_value) {
        SignatureStatus.VERIFIED -> "VERIFIED"
        SignatureStatus.UNVERIFIED -> "UNVERIFIED"
        SignatureStatus.INVALID -> "INVALID"
        SignatureStatus.SOURCE_UNKNOWN -> "SOURCE_UNKNOWN"
    }

    internal fun __SignatureStatus_stringToEnum(_value: String): SignatureStatus = when (_value) {
        "VERIFIED" -> SignatureStatus.VERIFIED
        "UNVERIFIED" -> SignatureStatus.UNVERIFIED
        "INVALID" -> SignatureStatus.INVALID
        "SOURCE_UNKNOWN" -> SignatureStatus.SOURCE_UNKNOWN
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    companion object {
        /** Messages whose sender key was not known on arrival wait under this status. */
        private const val PENDING = "SOURCE_UNKNOWN"

        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
