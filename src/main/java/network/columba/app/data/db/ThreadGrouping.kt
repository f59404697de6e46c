package network.columba.app.data.db

import network.columba.app.data.db.dao.MessageDao
import network.columba.app.data.db.dao.ThreadDao
import network.columba.app.data.db.entity.ThreadEntity
import network.columba.app.data.util.ThreadPolicy

/**
 * Keeps the `threads` table in step with message writes.
 *
 * [identityHash] is the local identity, [conversationHash] the chat counterparty.
 */
object ThreadGrouping {
    /**
     * Apply the thread consequences of one message having been stored (or one being synced).
     *
     * - First message carrying a tag opens the thread. Its root is the message this one replies
     *   to, but only if that message exists, belongs to the same conversation and is not itself
     *   inside a thread (so a reply to a leaf never becomes a root).
     * - A thread that was opened without a root picks one up the first time a reply resolves to
     *   a usable root.
     * - Every tagged message bumps [ThreadEntity.lastActivityAt] to this message's activity time
     *   if that is newer than the stored one.
     */
    suspend fun applyMessageActivity(
        threadDao: ThreadDao,
        messageDao: MessageDao,
        identityHash: String,
        conversationHash: String,
        threadId: ByteArray?,
        replyToMessageId: String?,
        content: String,
        activityAt: Long,
    ) {
        // Untagged messages have no thread effect at all.
        if (threadId == null) return

        // Threads are keyed by identity, conversation and thread id, so the same thread id in
        // another conversation is a separate thread.
        val existing = threadDao.getThread(identityHash, conversationHash, threadId)
        if (existing == null) {
            val rootMessageId =
                resolveRoot(messageDao, identityHash, conversationHash, replyToMessageId)
            threadDao.insertThreadIgnore(
                ThreadEntity(
                    threadId = threadId,
                    conversationHash = conversationHash,
                    identityHash = identityHash,
                    rootMessageId = rootMessageId,
                    title = ThreadPolicy.threadTitleExcerpt(content),
                    lastActivityAt = activityAt,
                    createdAt = activityAt,
                ),
            )
            // The new row's last activity and creation time already equal activityAt and its root
            // is already resolved, so the root and touch steps below are skipped.
            return
        }

        // A root is only filled in while still null. Once set, it is never replaced by a later
        // reply.
        if (existing.rootMessageId == null) {
            val rootMessageId =
                resolveRoot(messageDao, identityHash, conversationHash, replyToMessageId)
            if (rootMessageId != null) {
                threadDao.setRootMessage(threadId, identityHash, conversationHash, rootMessageId)
            }
        }

        // Never move activity backwards: a message with an older time must not pull the
        // thread's last activity down.
        if (activityAt > existing.lastActivityAt) {
            // A message with an equal time writes nothing. Only a strictly newer time updates the
            // row.
            threadDao.touchThread(threadId, identityHash, conversationHash, activityAt)
        }
    }

    /**
     * Resolve the root a thread should cite from a member's `replyTo`.
     *
     * Returns null when there is no usable root: the thread then simply has no root.
     */
    private suspend fun resolveRoot(
        messageDao: MessageDao,
        identityHash: String,
        conversationHash: String,
        replyToMessageId: String?,
    ): String? {
        if (replyToMessageId == null) return null

        // A reply target not stored for this identity yields no root rather than an error.
        val target = messageDao.getMessageById(replyToMessageId, identityHash) ?: return null

        // A reply to a message that is itself inside a thread roots nothing rather than a
        // second-level parent.
        if (target.threadId != null) return null

        // Only cite a message from the same conversation.
        if (target.conversationHash != conversationHash) return null

        return replyToMessageId
    }
}
