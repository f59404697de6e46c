/*
 * Stores and queries conversation threads for Room, where every row is addressed by the
 * identityHash, conversationHash and threadId triple. Each UPDATE and DELETE here changes nothing
 * when no row matches, so a thread must first be created with insertThreadIgnore before touching,
 * renaming, rooting or archiving it has any effect. Reads are one-shot suspend calls, except
 * threadsForConversation, which streams changes.
 */
package network.columba.app.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.ThreadEntity

/**
 * Data Access Object for Thread operations.
 */
@Dao
interface ThreadDao {
    /**
     * If the row conflicts with an existing one, the stored row is kept untouched and Room returns
     * -1 instead of the new rowId.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertThreadIgnore(thread: ThreadEntity): Long

    @Query(
        """
        SELECT * FROM threads
        WHERE identityHash = :identityHash
          AND conversationHash = :conversationHash
          AND threadId = :threadId
        LIMIT 1
        """,
    )
    suspend fun getThread(
        identityHash: String,
        conversationHash: String,
        threadId: ByteArray,
    ): ThreadEntity?

    @Query(
        """
        SELECT * FROM threads
        WHERE identityHash = :identityHash
          AND conversationHash = :conversationHash
          AND (:includeArchived = 1 OR archivedAt IS NULL)
        ORDER BY pinned DESC, lastActivityAt DESC
        """,
    )
    /**
     * includeArchived is bound as 1 or 0. With false, only rows whose archivedAt is NULL remain.
     * Pinned threads come first, and each group is ordered newest activity first.
     */
    fun threadsForConversation(
        identityHash: String,
        conversationHash: String,
        includeArchived: Boolean = false,
    ): Flow<List<ThreadEntity>>

    /**
     * MAX keeps lastActivityAt from moving backwards: with 500 stored, activityAt 300 leaves 500,
     * while 700 stores 700.
     */
    @Query(
        """
        UPDATE threads
        SET lastActivityAt = MAX(lastActivityAt, :activityAt)
        WHERE identityHash = :identityHash
          AND conversationHash = :conversationHash
          AND threadId = :threadId
        """,
    )
    suspend fun touchThread(
        threadId: ByteArray,
        identityHash: String,
        conversationHash: String,
        activityAt: Long,
    )

    @Query(
        """
        UPDATE threads
        SET rootMessageId = :rootMessageId
        WHERE identityHash = :identityHash
          AND conversationHash = :conversationHash
          AND threadId = :threadId
        """,
    )
    suspend fun setRootMessage(
        threadId: ByteArray,
        identityHash: String,
        conversationHash: String,
        rootMessageId: String,
    )

    @Query(
        """
        UPDATE threads
        SET title = :title
        WHERE identityHash = :identityHash
          AND conversationHash = :conversationHash
          AND threadId = :threadId
        """,
    )
    suspend fun renameThread(
        threadId: ByteArray,
        identityHash: String,
        conversationHash: String,
        title: String?,
    )

    /**
     * A null archivedAt unarchives the thread, bringing it back into the default
     * threadsForConversation results.
     */
    @Query(
        """
        UPDATE threads
        SET archivedAt = :archivedAt
        WHERE identityHash = :identityHash
          AND conversationHash = :conversationHash
          AND threadId = :threadId
        """,
    )
    suspend fun setArchived(
        threadId: ByteArray,
        identityHash: String,
        conversationHash: String,
        archivedAt: Long?,
    )

    /**
     * The NOT EXISTS check runs in the same statement, so a thread that still has any message with
     * the same triple survives.
     */
    @Query(
        """
        DELETE FROM threads
        WHERE identityHash = :identityHash
          AND conversationHash = :conversationHash
          AND threadId = :threadId
          AND NOT EXISTS (
            SELECT 1 FROM messages
            WHERE messages.identityHash = :identityHash
              AND messages.conversationHash = :conversationHash
              AND messages.threadId = :threadId
          )
        """,
    )
    /**
     * Returns the number of rows removed; 0 means messages remain or no thread matched.
     */
    suspend fun deleteThreadIfEmpty(
        threadId: ByteArray,
        identityHash: String,
        conversationHash: String,
    ): Int

    /**
     * Removes the thread whether or not messages still reference it.
     */
    @Query(
        """
        DELETE FROM threads
        WHERE identityHash = :identityHash
          AND conversationHash = :conversationHash
          AND threadId = :threadId
        """,
    )
    suspend fun deleteThread(
        threadId: ByteArray,
        identityHash: String,
        conversationHash: String,
    )

    /**
     * Dormant, non-archived threads across all conversations for an identity:
     * threads whose last activity is older than [cutoffAt].
     */
    @Query(
        """
        SELECT * FROM threads
        WHERE identityHash = :identityHash
          AND archivedAt IS NULL
          AND lastActivityAt < :cutoffAt
        """,
    )
    /**
     * The comparison is strict, so a thread whose lastActivityAt equals cutoffAt is not returned;
     * pinned threads are not excluded.
     */
    suspend fun dormantThreads(
        identityHash: String,
        cutoffAt: Long,
    ): List<ThreadEntity>

    /**
     * Room expands threadIds into one placeholder per element, so an empty list matches no rows.
     * Only threads of the single given conversation are changed.
     */
    @Query("UPDATE threads SET archivedAt = :archivedAt WHERE identityHash = :identityHash AND conversationHash = :conversationHash AND threadId IN (:threadIds)")
    suspend fun setArchivedBatch(
        threadIds: List<ByteArray>,
        identityHash: String,
        conversationHash: String,
        archivedAt: Long?,
    )

    /**
     * Returns every thread of the identity across conversations, archived ones included, in no
     * guaranteed order.
     */
    @Query("SELECT * FROM threads WHERE identityHash = :identityHash")
    suspend fun getAllThreadsList(identityHash: String): List<ThreadEntity>
}
