/*
 * Maps UI and messaging calls onto the Room DAOs, passing the active identity's hash into every
 * query. Observers rebuild on each activeIdentity emission through flatMapLatest or
 * transformLatest, cancelling the previous identity's query, while suspend calls take one snapshot
 * through getActiveIdentitySync. Writes that touch several tables, such as saving a message,
 * marking read or deleting a thread, run inside database.withTransaction so counters, message rows
 * and thread rows commit together. Entities become domain Message and Conversation objects through
 * toMessage and toConversation, and a null thread id is stored as DraftEntity.MAIN_THREAD_ID for
 * drafts.
 */
package network.columba.app.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import network.columba.app.data.db.ColumbaDatabase
import network.columba.app.data.db.dao.ConversationDao
import network.columba.app.data.db.dao.DraftDao
import network.columba.app.data.db.dao.MessageDao
import network.columba.app.data.db.dao.ThreadDao
import network.columba.app.data.db.dao.ThreadFirstMessage
import network.columba.app.data.db.dao.ThreadLastMessage
import network.columba.app.data.db.dao.ThreadUnreadCount
import network.columba.app.data.db.dao.ThreadMessageCount
import network.columba.app.data.db.entity.ConversationEntity
import network.columba.app.data.db.entity.DraftEntity
import network.columba.app.data.db.entity.MessageEntity
import network.columba.app.data.db.entity.ThreadEntity
import network.columba.app.data.model.EnrichedConversation
import network.columba.app.data.util.TextSanitizer

/**
 * Conversations, messages, drafts and threads of the active identity. Every call works on the
 * identity that is active at the time; with none active, reads are empty and writes do nothing.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Singleton
class ConversationRepository @Inject constructor(
    internal val database: ColumbaDatabase,
    internal val conversationDao: ConversationDao,
    internal val messageDao: MessageDao,
    internal val draftDao: DraftDao,
    internal val threadDao: ThreadDao,
    internal val identityRepository: IdentityRepository,
) {
    /**
     * Fetched from the database on each read instead of injected; internal, so same-module code
     * holding this repository can reach it.
     */
    internal val peerIdentityDao get() = database.peerIdentityDao()

    /**
     * Each emission, including a switch to no identity, restarts whatever query a flow below built
     * from it.
     */
    private val activeIdentity get() = identityRepository.activeIdentity

    private suspend fun identityHash(): String? = identityRepository.getActiveIdentitySync()?.identityHash

    /** The chat list of the active identity, newest first. */
    val conversations: Flow<List<Conversation>>
        get() = activeIdentity.transformLatest { ActiveIdentityTransform(this@ConversationRepository)(this, it) }

    /**
     * The query text goes to the DAO as given, without trimming, and results follow identity
     * switches.
     */
    fun searchConversations(query: String): Flow<List<Conversation>> =
        activeIdentity.flatMapLatest { identity ->
            if (identity == null) flowOf(emptyList()) else SearchConversationsMappedFlow(conversationDao.searchEnrichedConversations(identity.identityHash, query), this)
        }

    fun getMessages(peerHash: String): Flow<List<Message>> = activeIdentity.transformLatest { transformMessages(it, peerHash, this@ConversationRepository) }

    fun getMessagesPaged(peerHash: String): Flow<PagingData<Message>> = pagedMessages { id -> messageDao.getMessagesPaged(peerHash, id, false) }

    /**
     * Same as getMessagesPaged except that the DAO's sort flag is true.
     */
    fun getMessagesPagedBySentTime(peerHash: String): Flow<PagingData<Message>> = pagedMessages { id -> messageDao.getMessagesPaged(peerHash, id, true) }

    fun getMainMessagesPaged(peerHash: String, sortBySent: Boolean): Flow<PagingData<Message>> =
        pagedMessages { id -> messageDao.getMainMessagesPaged(peerHash, id, sortBySent) }

    fun getThreadMessagesPaged(peerHash: String, threadId: ByteArray, sortBySent: Boolean): Flow<PagingData<Message>> =
        pagedMessages { id -> messageDao.getThreadMessagesPaged(peerHash, id, threadId, sortBySent) }

    /**
     * A new Pager is built per identity emission, so a switch drops the loaded pages and paging
     * starts again from the first page.
     */
    private fun pagedMessages(source: (String) -> androidx.paging.PagingSource<Int, MessageEntity>): Flow<PagingData<Message>> =
        activeIdentity.flatMapLatest { identity ->
            if (identity == null) {
                // With no identity, an empty PagingData lets the list show nothing without any
                // PagingSource.
                flowOf(PagingData.empty())
            } else {
                // Pages of 30 rows with placeholders off, so the list's size grows only as pages
                // arrive.
                MainMessagesPagedFlow(Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) { source(identity.identityHash) }.flow, this)
            }
        }

    suspend fun getConversation(peerHash: String): ConversationEntity? = identityHash()?.let { conversationDao.getConversation(peerHash, it) }

    /**
     * Both the id and the identity hash go to the DAO; null when no identity is active or no row
     * is found.
     */
    suspend fun getMessageById(messageId: String): Message? = identityHash()?.let { messageDao.getMessageById(messageId, it) }?.let { toMessage(it) }

    suspend fun updateReactions(messageId: String, reactionsJson: String?) { identityHash()?.let { messageDao.updateReactions(messageId, it, reactionsJson) } }

    suspend fun getLastMessage(peerHash: String): Message? = identityHash()?.let { messageDao.getLastMessage(peerHash, it) }?.let { toMessage(it) }

    /**
     * Stores a message and creates or refreshes its conversation (preview, time, name, key). An
     * incoming unread message raises the unread count.
     */
    suspend fun saveMessage(peerHash: String, peerName: String, message: Message, peerPublicKey: ByteArray?, threadId: ByteArray? = null) {
        // With no active identity the message is not stored at all and the call returns normally.
        val identity = identityHash() ?: return
        // One transaction, so the conversation row, the message row and thread activity are
        // written together or not at all.
        database.withTransaction {
            val existing = conversationDao.getConversation(peerHash, identity)
            val preview = TextSanitizer.sanitizePreview(message.content)
            // Merging rules for an existing row: a blank peerName and a null key keep the stored
            // values; a message at or after the stored time replaces the preview and an older one
            // does not, e.g. stored time 200 and incoming 100 keep the old preview and time 200,
            // yet an unread incoming message still adds 1 to unreadCount either way.
            val conversation =
                existing?.copy(
                    peerName = peerName.ifBlank { existing.peerName },
                    peerPublicKey = peerPublicKey ?: existing.peerPublicKey,
                    lastMessage = if (message.timestamp >= existing.lastMessageTimestamp) preview else existing.lastMessage,
                    lastMessageTimestamp = maxOf(message.timestamp, existing.lastMessageTimestamp),
                    unreadCount = existing.unreadCount + if (!message.isFromMe && !message.isRead) 1 else 0,
                ) ?: ConversationEntity(
                    peerHash = peerHash,
                    identityHash = identity,
                    peerName = peerName,
                    peerPublicKey = peerPublicKey,
                    lastMessage = preview,
                    lastMessageTimestamp = message.timestamp,
                    unreadCount = if (!message.isFromMe && !message.isRead) 1 else 0,
                    lastSeenTimestamp = System.currentTimeMillis(),
                )
            // REPLACE would delete the row first and cascade to its messages, so an existing row is updated.
            if (existing != null) conversationDao.updateConversation(conversation) else conversationDao.insertConversation(conversation)
            // An explicit threadId argument wins over the message's own, and toEntity stores
            // outgoing messages as read.
            messageDao.insertMessage(message.toEntity(peerHash, identity, threadId ?: message.threadId))
            // Runs in the same transaction with the resolved thread id, reply target, content and
            // time, so thread rows follow the new message.
            network.columba.app.data.db.ThreadGrouping.applyMessageActivity(
                threadDao, messageDao, identity, peerHash, threadId ?: message.threadId, message.replyToMessageId, message.content, message.timestamp,
            )
        }
    }

    suspend fun updateMessageStatus(messageId: String, status: String) {
        identityHash()?.let { messageDao.updateMessageStatus(messageId, it, status) }
    }

    suspend fun deleteMessage(messageId: String) {
        val identity = identityHash() ?: return
        // The row is read first to learn its conversation hash; an unknown id returns before any
        // delete.
        val message = messageDao.getMessageById(messageId, identity) ?: return
        DeleteMessageLambda(this, messageId, identity, message.conversationHash)()
    }

    suspend fun deleteConversation(peerHash: String) {
        identityHash()?.let { conversationDao.deleteConversationByKey(peerHash, it) }
    }

    suspend fun updatePeerName(peerHash: String, name: String) {
        identityHash()?.let { conversationDao.updatePeerName(peerHash, it, name) }
    }

    suspend fun markConversationAsRead(peerHash: String) {
        val identity = identityHash() ?: return
        // The conversation's unread state and the messages' read flags change in one transaction.
        database.withTransaction {
            conversationDao.markAsRead(peerHash, identity, System.currentTimeMillis())
            messageDao.markConversationRead(peerHash, identity)
        }
    }

    suspend fun markConversationAsUnread(peerHash: String) {
        // Only the conversation counter rises; no message row is marked unread.
        identityHash()?.let { conversationDao.incrementUnreadCount(peerHash, it) }
    }

    /** Marks the main timeline read; the conversation stays unread while thread messages are unread. */
    suspend fun markMainAsRead(peerHash: String) {
        val identity = identityHash() ?: return
        database.withTransaction {
            messageDao.markMainRead(peerHash, identity)
            conversationDao.getConversation(peerHash, identity)?.let {
                // unreadCount is recounted from message rows after the update rather than
                // decremented, and lastSeenTimestamp is set to now.
                conversationDao.updateConversation(it.copy(unreadCount = messageDao.getUnreadCount(peerHash, identity), lastSeenTimestamp = System.currentTimeMillis()))
            }
        }
    }

    /** Marks one thread's messages read; the conversation keeps the unread count of the rest. */
    suspend fun markThreadAsRead(peerHash: String, threadId: ByteArray) {
        val identity = identityHash() ?: return
        database.withTransaction {
            val marked = messageDao.markThreadRead(peerHash, identity, threadId)
            // Subtracts the rows the DAO reports as marked and clamps at 0, e.g. a stored count of
            // 3 with 5 rows marked gives 0; the stored counter need not match the message rows,
            // since markConversationAsUnread raises it without touching them.
            conversationDao.getConversation(peerHash, identity)?.let { conversationDao.updateConversation(it.copy(unreadCount = maxOf(0, it.unreadCount - marked))) }
        }
    }

    /**
     * Rebuilds the draft map on each identity emission.
     */
    fun observeDrafts(): Flow<Map<String, String>> = activeIdentity.transformLatest { identity -> with(DraftsFlatMapLatestTransform(this@ConversationRepository)) { transform(identity) } }

    /**
     * A null threadId reads the main-timeline draft.
     */
    suspend fun getDraft(peerHash: String, threadId: ByteArray? = null): String? =
        identityHash()?.let { draftDao.getDraft(peerHash, it, threadId ?: DraftEntity.MAIN_THREAD_ID)?.content }

    /** Stores the draft; blank text deletes it. */
    suspend fun saveDraft(peerHash: String, text: String, threadId: ByteArray?) {
        val identity = identityHash() ?: return
        if (text.isBlank()) {
            draftDao.deleteDraft(peerHash, identity, threadId ?: DraftEntity.MAIN_THREAD_ID)
        } else if (conversationDao.getConversation(peerHash, identity) != null) {
            // Non-blank text is written only when a conversation row exists for the peer;
            // otherwise the call does nothing.
            draftDao.insertOrReplaceDraft(DraftEntity(peerHash, identity, text, System.currentTimeMillis(), threadId ?: DraftEntity.MAIN_THREAD_ID))
        }
    }

    suspend fun deleteDraft(peerHash: String, threadId: ByteArray?) {
        identityHash()?.let { draftDao.deleteDraft(peerHash, it, threadId ?: DraftEntity.MAIN_THREAD_ID) }
    }

    fun observeThreads(peerHash: String, includeArchived: Boolean = false): Flow<List<ThreadEntity>> =
        activeIdentity.flatMapLatest { identity -> if (identity == null) flowOf(emptyList()) else threadDao.threadsForConversation(identity.identityHash, peerHash, includeArchived) }

    suspend fun getThread(peerHash: String, threadId: ByteArray): ThreadEntity? = identityHash()?.let { threadDao.getThread(it, peerHash, threadId) }

    suspend fun firstMessageInThread(peerHash: String, threadId: ByteArray): Message? {
        val identity = identityHash() ?: return null
        // Loads every message of the identity and filters in memory by peer and thread, comparing
        // array contents because == on ByteArray compares references; the cost grows with all the
        // identity's messages, not just this thread's.
        return messageDao.getAllMessagesForIdentity(identity)
            .filter { it.conversationHash == peerHash && it.threadId?.contentEquals(threadId) == true }
            .minByOrNull { it.timestamp }
            ?.let { toMessage(it) }
    }

    fun observeFirstMessagesPerThread(peerHash: String): Flow<List<ThreadFirstMessage>> =
        activeIdentity.flatMapLatest { identity -> if (identity == null) flowOf(emptyList()) else messageDao.observeFirstMessagesPerThread(peerHash, identity.identityHash) }

    fun observeLastMessagesPerThread(peerHash: String): Flow<List<ThreadLastMessage>> =
        activeIdentity.flatMapLatest { identity -> if (identity == null) flowOf(emptyList()) else messageDao.observeLastMessagesPerThread(peerHash, identity.identityHash) }

    fun observeUnreadCountsPerThread(peerHash: String): Flow<List<ThreadUnreadCount>> =
        activeIdentity.flatMapLatest { identity -> if (identity == null) flowOf(emptyList()) else messageDao.observeUnreadCountsPerThread(peerHash, identity.identityHash) }

    fun observeLastMainMessage(peerHash: String): Flow<MessageEntity?> =
        activeIdentity.flatMapLatest { identity -> if (identity == null) flowOf(null) else messageDao.observeLastMainMessage(peerHash, identity.identityHash) }

    fun observeMessageCountsPerThread(peerHash: String): Flow<List<ThreadMessageCount>> =
        activeIdentity.flatMapLatest { identity -> if (identity == null) flowOf(emptyList()) else messageDao.observeMessageCountsPerThread(peerHash, identity.identityHash) }

    suspend fun renameThread(peerHash: String, threadId: ByteArray, title: String?, currentPeerName: String? = null) {
        identityHash()?.let { threadDao.renameThread(threadId, it, peerHash, title) }
    }

    suspend fun setThreadArchived(peerHash: String, threadId: ByteArray, archived: Boolean) {
        // Archiving records the current time; unarchiving passes null.
        identityHash()?.let { threadDao.setArchived(threadId, it, peerHash, if (archived) System.currentTimeMillis() else null) }
    }

    suspend fun setThreadsArchived(peerHash: String, threadIds: List<ByteArray>, archived: Boolean) {
        // Every thread in the batch gets the same archive time from one clock reading.
        identityHash()?.let { threadDao.setArchivedBatch(threadIds, it, peerHash, if (archived) System.currentTimeMillis() else null) }
    }

    suspend fun deleteThread(peerHash: String, threadId: ByteArray) {
        val identity = identityHash() ?: return
        // DeleteThreadBlock does the deletion inside this transaction, given this repository, the
        // peer, the identity and the thread id.
        database.withTransaction { DeleteThreadBlock(this, peerHash, identity, threadId)() }
    }

    fun toMessage(entity: MessageEntity): Message = entity.toDomainMessage()

    /**
     * Without the JvmName this member extension would compile to toMessage(MessageEntity), the
     * same JVM signature as the function above.
     */
    @JvmName("entityToMessage")
    fun MessageEntity.toMessage(): Message = toDomainMessage()

    /**
     * A null lastMessage becomes an empty string; the other fields pass through in order.
     */
    fun toConversation(enriched: EnrichedConversation): Conversation =
        Conversation(
            enriched.peerHash, enriched.peerName, enriched.displayName, enriched.peerPublicKey, enriched.lastMessage ?: "",
            enriched.lastMessageTimestamp, enriched.unreadCount, enriched.iconName, enriched.iconForegroundColor, enriched.iconBackgroundColor,
        )

    /**
     * isRead is stored true for any message from me, whatever the domain flag says.
     */
    private fun Message.toEntity(peerHash: String, identityHash: String, threadId: ByteArray?) =
        MessageEntity(
            id = id, conversationHash = peerHash, identityHash = identityHash, content = content, timestamp = timestamp,
            isFromMe = isFromMe, status = status, isRead = isRead || isFromMe, fieldsJson = fieldsJson, reactionsJson = reactionsJson,
            deliveryMethod = deliveryMethod, errorMessage = errorMessage, replyToMessageId = replyToMessageId,
            receivedHopCount = receivedHopCount, receivedInterface = receivedInterface, receivedRssi = receivedRssi,
            receivedSnr = receivedSnr, receivedAt = receivedAt, sentInterface = sentInterface, signatureStatus = signatureStatus,
            threadId = threadId,
        )

    private companion object {
        // Rows per page for every paged message flow above.
        const val PAGE_SIZE = 30
    }
}
