/*
 * Runs SQL against a Room database for a table of threads, mapping its rows to ThreadEntity
 * objects and back. Reads use performSuspending in read-only mode without a transaction, and
 * writes run inside a transaction. threadsForConversation instead returns a Flow that Room
 * re-queries whenever the threads table changes. Each query method prepares its own statement,
 * binds arguments by 1-based position, looks up result columns by name, and closes the statement
 * in a finally block. Single threads are matched by the triple identityHash, conversationHash and
 * threadId, so every single-thread method takes all three.
 */
package network.columba.app.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.ThreadEntity

/**
 * Implements ThreadDao over the RoomDatabase passed in. It holds only that database and one insert
 * adapter, and every method acquires its connection through Room, so no statement outlives a call.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod", "UNCHECKED_CAST")
class ThreadDao_Impl(
    __db: RoomDatabase,
) : ThreadDao {
    /**
     * The database that every method acquires connections from; it is assigned once in init from
     * the constructor parameter of the same name.
     */
    private val __db: RoomDatabase

    /**
     * Builds the INSERT OR IGNORE statement and binds a ThreadEntity to it; it is kept for the
     * DAO's lifetime and used only by insertThreadIgnore.
     */
    private val __insertAdapterOfThreadEntity = ThreadEntityInsertAdapter()

    init {
        this.__db = __db
    }

    /**
     * Inserts in a write transaction. Because the SQL is INSERT OR IGNORE, a row that conflicts
     * with an existing one under the table's constraints is skipped rather than raising, and the
     * existing row keeps its values; the returned Long comes from insertAndReturnId.
     */
    override suspend fun insertThreadIgnore(thread: ThreadEntity): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfThreadEntity.insertAndReturnId(_connection, thread)
    }

    /**
     * Returns every thread of one identity across all conversations, archived or not. The query
     * has no ORDER BY, so the order is whatever SQLite yields; an identity with no threads gives
     * an empty list.
     */
    override suspend fun getAllThreadsList(identityHash: String): List<ThreadEntity> {
        val _sql = "SELECT * FROM threads WHERE identityHash = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, identityHash)
                // Columns are found by name, so the column order of SELECT * does not matter; a
                // missing column throws before any row is read.
                val _columnIndexOfThreadId = getColumnIndexOrThrow(_stmt, "threadId")
                val _columnIndexOfConversationHash = getColumnIndexOrThrow(_stmt, "conversationHash")
                val _columnIndexOfIdentityHash = getColumnIndexOrThrow(_stmt, "identityHash")
                val _columnIndexOfRootMessageId = getColumnIndexOrThrow(_stmt, "rootMessageId")
                val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfLastActivityAt = getColumnIndexOrThrow(_stmt, "lastActivityAt")
                val _columnIndexOfArchivedAt = getColumnIndexOrThrow(_stmt, "archivedAt")
                val _result = mutableListOf<ThreadEntity>()
                // Each step advances one row, and the loop ends when step returns false; zero rows
                // leaves the list empty.
                while (_stmt.step()) {
                    val _item: ThreadEntity
                    val _tmpThreadId: ByteArray
                    _tmpThreadId = _stmt.getBlob(_columnIndexOfThreadId)
                    val _tmpConversationHash: String
                    _tmpConversationHash = _stmt.getText(_columnIndexOfConversationHash)
                    val _tmpIdentityHash: String
                    _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
                    val _tmpRootMessageId: String?
                    if (_stmt.isNull(_columnIndexOfRootMessageId)) {
                        _tmpRootMessageId = null
                    } else {
                        _tmpRootMessageId = _stmt.getText(_columnIndexOfRootMessageId)
                    }
                    val _tmpTitle: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpLastActivityAt: Long
                    _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
                    val _tmpArchivedAt: Long?
                    if (_stmt.isNull(_columnIndexOfArchivedAt)) {
                        _tmpArchivedAt = null
                    } else {
                        _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
                    }
                    _item =
                        ThreadEntity(
                            threadId = _tmpThreadId,
                            conversationHash = _tmpConversationHash,
                            identityHash = _tmpIdentityHash,
                            rootMessageId = _tmpRootMessageId,
                            title = _tmpTitle,
                            createdAt = _tmpCreatedAt,
                            lastActivityAt = _tmpLastActivityAt,
                            archivedAt = _tmpArchivedAt,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even when binding or reading throws.
                _stmt.close()
            }
        }
    }

    /**
     * Looks up one thread by its full key. Because of LIMIT 1 and a single step, at most one row
     * is read, and null comes back when none matches. threadId is bound as a blob, so it must
     * equal the stored bytes exactly.
     */
    override suspend fun getThread(
        identityHash: String,
        conversationHash: String,
        threadId: ByteArray,
    ): ThreadEntity? {
        val _sql =
            "SELECT * FROM threads WHERE identityHash = ? AND conversationHash = ? AND threadId = ? LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, identityHash)
                _argIndex = 2
                _stmt.bindText(_argIndex, conversationHash)
                _argIndex = 3
                _stmt.bindBlob(_argIndex, threadId)
                val _columnIndexOfThreadId = getColumnIndexOrThrow(_stmt, "threadId")
                val _columnIndexOfConversationHash = getColumnIndexOrThrow(_stmt, "conversationHash")
                val _columnIndexOfIdentityHash = getColumnIndexOrThrow(_stmt, "identityHash")
                val _columnIndexOfRootMessageId = getColumnIndexOrThrow(_stmt, "rootMessageId")
                val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfLastActivityAt = getColumnIndexOrThrow(_stmt, "lastActivityAt")
                val _columnIndexOfArchivedAt = getColumnIndexOrThrow(_stmt, "archivedAt")
                val _result: ThreadEntity?
                if (_stmt.step()) {
                    val _tmpThreadId: ByteArray
                    _tmpThreadId = _stmt.getBlob(_columnIndexOfThreadId)
                    val _tmpConversationHash: String
                    _tmpConversationHash = _stmt.getText(_columnIndexOfConversationHash)
                    val _tmpIdentityHash: String
                    _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
                    val _tmpRootMessageId: String?
                    if (_stmt.isNull(_columnIndexOfRootMessageId)) {
                        _tmpRootMessageId = null
                    } else {
                        _tmpRootMessageId = _stmt.getText(_columnIndexOfRootMessageId)
                    }
                    val _tmpTitle: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpLastActivityAt: Long
                    _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
                    val _tmpArchivedAt: Long?
                    if (_stmt.isNull(_columnIndexOfArchivedAt)) {
                        _tmpArchivedAt = null
                    } else {
                        _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
                    }
                    _result =
                        ThreadEntity(
                            threadId = _tmpThreadId,
                            conversationHash = _tmpConversationHash,
                            identityHash = _tmpIdentityHash,
                            rootMessageId = _tmpRootMessageId,
                            title = _tmpTitle,
                            createdAt = _tmpCreatedAt,
                            lastActivityAt = _tmpLastActivityAt,
                            archivedAt = _tmpArchivedAt,
                        )
                } else {
                    _result = null
                }
                // Holds either the mapped entity or null, and is returned as the block's value
                // after the statement is closed in finally.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns a Flow rather than suspending. createFlow runs the query when the Flow is collected
     * and again each time Room sees a write to the threads table, emitting a fresh list each time.
     * Rows come in order of newest activity first.
     */
    override fun threadsForConversation(
        identityHash: String,
        conversationHash: String,
        includeArchived: Boolean,
    ): Flow<List<ThreadEntity>> {
        // The third placeholder works as a switch. Bound to 1, the OR is always true and archived
        // rows are kept; bound to 0, only rows whose archivedAt is NULL pass. For example, a
        // thread with archivedAt = 500 shows with includeArchived = true and is hidden with false.
        val _sql: String =
            "\n        SELECT * FROM threads\n        WHERE identityHash = ? AND conversationHash = ?\n        AND (? OR archivedAt IS NULL)\n        ORDER BY lastActivityAt DESC\n        "
        return createFlow(__db, false, arrayOf("threads")) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, identityHash)
                _argIndex = 2
                _stmt.bindText(_argIndex, conversationHash)
                _argIndex = 3
                // SQLite has no boolean type, so the flag is bound as the integer 1 or 0.
                val _tmp = if (includeArchived) 1L else 0L
                _stmt.bindLong(_argIndex, _tmp)
                val _columnIndexOfThreadId = getColumnIndexOrThrow(_stmt, "threadId")
                val _columnIndexOfConversationHash = getColumnIndexOrThrow(_stmt, "conversationHash")
                val _columnIndexOfIdentityHash = getColumnIndexOrThrow(_stmt, "identityHash")
                val _columnIndexOfRootMessageId = getColumnIndexOrThrow(_stmt, "rootMessageId")
                val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfLastActivityAt = getColumnIndexOrThrow(_stmt, "lastActivityAt")
                val _columnIndexOfArchivedAt = getColumnIndexOrThrow(_stmt, "archivedAt")
                val _result = mutableListOf<ThreadEntity>()
                while (_stmt.step()) {
                    val _item: ThreadEntity
                    val _tmpThreadId: ByteArray
                    _tmpThreadId = _stmt.getBlob(_columnIndexOfThreadId)
                    val _tmpConversationHash: String
                    _tmpConversationHash = _stmt.getText(_columnIndexOfConversationHash)
                    val _tmpIdentityHash: String
                    _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
                    val _tmpRootMessageId: String?
                    if (_stmt.isNull(_columnIndexOfRootMessageId)) {
                        _tmpRootMessageId = null
                    } else {
                        _tmpRootMessageId = _stmt.getText(_columnIndexOfRootMessageId)
                    }
                    val _tmpTitle: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpLastActivityAt: Long
                    _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
                    val _tmpArchivedAt: Long?
                    if (_stmt.isNull(_columnIndexOfArchivedAt)) {
                        _tmpArchivedAt = null
                    } else {
                        _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
                    }
                    _item =
                        ThreadEntity(
                            threadId = _tmpThreadId,
                            conversationHash = _tmpConversationHash,
                            identityHash = _tmpIdentityHash,
                            rootMessageId = _tmpRootMessageId,
                            title = _tmpTitle,
                            createdAt = _tmpCreatedAt,
                            lastActivityAt = _tmpLastActivityAt,
                            archivedAt = _tmpArchivedAt,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Lists an identity's unarchived threads whose last activity is strictly before cutoffAt,
     * oldest first, across all its conversations. With cutoffAt = 1000, a thread last active at
     * 999 is returned and one at 1000 is not. Archived threads never appear, whatever their age.
     */
    override suspend fun dormantThreads(
        identityHash: String,
        cutoffAt: Long,
    ): List<ThreadEntity> {
        val _sql: String =
            "\n        SELECT * FROM threads\n        WHERE identityHash = ?\n        AND archivedAt IS NULL\n        AND lastActivityAt < ?\n        ORDER BY lastActivityAt ASC\n        "
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, identityHash)
                _argIndex = 2
                _stmt.bindLong(_argIndex, cutoffAt)
                val _columnIndexOfThreadId = getColumnIndexOrThrow(_stmt, "threadId")
                val _columnIndexOfConversationHash = getColumnIndexOrThrow(_stmt, "conversationHash")
                val _columnIndexOfIdentityHash = getColumnIndexOrThrow(_stmt, "identityHash")
                val _columnIndexOfRootMessageId = getColumnIndexOrThrow(_stmt, "rootMessageId")
                val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfLastActivityAt = getColumnIndexOrThrow(_stmt, "lastActivityAt")
                val _columnIndexOfArchivedAt = getColumnIndexOrThrow(_stmt, "archivedAt")
                val _result = mutableListOf<ThreadEntity>()
                while (_stmt.step()) {
                    val _item: ThreadEntity
                    val _tmpThreadId: ByteArray
                    _tmpThreadId = _stmt.getBlob(_columnIndexOfThreadId)
                    val _tmpConversationHash: String
                    _tmpConversationHash = _stmt.getText(_columnIndexOfConversationHash)
                    val _tmpIdentityHash: String
                    _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
                    val _tmpRootMessageId: String?
                    if (_stmt.isNull(_columnIndexOfRootMessageId)) {
                        _tmpRootMessageId = null
                    } else {
                        _tmpRootMessageId = _stmt.getText(_columnIndexOfRootMessageId)
                    }
                    val _tmpTitle: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpLastActivityAt: Long
                    _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
                    val _tmpArchivedAt: Long?
                    if (_stmt.isNull(_columnIndexOfArchivedAt)) {
                        _tmpArchivedAt = null
                    } else {
                        _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
                    }
                    _item =
                        ThreadEntity(
                            threadId = _tmpThreadId,
                            conversationHash = _tmpConversationHash,
                            identityHash = _tmpIdentityHash,
                            rootMessageId = _tmpRootMessageId,
                            title = _tmpTitle,
                            createdAt = _tmpCreatedAt,
                            lastActivityAt = _tmpLastActivityAt,
                            archivedAt = _tmpArchivedAt,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sets lastActivityAt of one thread to activityAt in a write transaction. The value is written
     * as given, so an older time moves the thread back in the threadsForConversation ordering. If
     * no row matches the three keys, nothing changes and no error is raised.
     */
    override suspend fun touchThread(
        threadId: ByteArray,
        identityHash: String,
        conversationHash: String,
        activityAt: Long,
    ) {
        val _sql =
            "UPDATE threads SET lastActivityAt = ? WHERE identityHash = ? AND conversationHash = ? AND threadId = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                // Bind order follows the SQL: the new value is placeholder 1 and the WHERE keys
                // are placeholders 2 to 4.
                _stmt.bindLong(_argIndex, activityAt)
                _argIndex = 2
                _stmt.bindText(_argIndex, identityHash)
                _argIndex = 3
                _stmt.bindText(_argIndex, conversationHash)
                _argIndex = 4
                _stmt.bindBlob(_argIndex, threadId)
                // step runs the UPDATE; the statement returns no rows, so the result of step is
                // not used.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Records rootMessageId on one thread. It takes a non-null String, so this method cannot set
     * the column back to NULL; no matching row means no change.
     */
    override suspend fun setRootMessage(
        threadId: ByteArray,
        identityHash: String,
        conversationHash: String,
        rootMessageId: String,
    ) {
        val _sql =
            "UPDATE threads SET rootMessageId = ? WHERE identityHash = ? AND conversationHash = ? AND threadId = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, rootMessageId)
                _argIndex = 2
                _stmt.bindText(_argIndex, identityHash)
                _argIndex = 3
                _stmt.bindText(_argIndex, conversationHash)
                _argIndex = 4
                _stmt.bindBlob(_argIndex, threadId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sets or clears the title; a null title is bound as SQL NULL. A cleared title makes the
     * thread eligible again for deleteThreadIfEmpty, which deletes only when title IS NULL.
     */
    override suspend fun renameThread(
        threadId: ByteArray,
        identityHash: String,
        conversationHash: String,
        title: String?,
    ) {
        val _sql =
            "UPDATE threads SET title = ? WHERE identityHash = ? AND conversationHash = ? AND threadId = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                if (title == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, title)
                }
                _argIndex = 2
                _stmt.bindText(_argIndex, identityHash)
                _argIndex = 3
                _stmt.bindText(_argIndex, conversationHash)
                _argIndex = 4
                _stmt.bindBlob(_argIndex, threadId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Archives a thread by storing a time, or unarchives it with null. A NULL archivedAt is the
     * condition that dormantThreads, and threadsForConversation without archived rows, select on.
     */
    override suspend fun setArchived(
        threadId: ByteArray,
        identityHash: String,
        conversationHash: String,
        archivedAt: Long?,
    ) {
        val _sql =
            "UPDATE threads SET archivedAt = ? WHERE identityHash = ? AND conversationHash = ? AND threadId = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                if (archivedAt == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindLong(_argIndex, archivedAt)
                }
                _argIndex = 2
                _stmt.bindText(_argIndex, identityHash)
                _argIndex = 3
                _stmt.bindText(_argIndex, conversationHash)
                _argIndex = 4
                _stmt.bindBlob(_argIndex, threadId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Applies one archivedAt value to many threads of one conversation in a single UPDATE. The SQL
     * depends on the list size, so it is built on each call instead of being held as a constant.
     */
    override suspend fun setArchivedBatch(
        threadIds: List<ByteArray>,
        identityHash: String,
        conversationHash: String,
        archivedAt: Long?,
    ) {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("        UPDATE threads SET archivedAt = ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append("        WHERE identityHash = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND conversationHash = ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append("        AND threadId IN (")
        val _inputSize = threadIds.size
        // appendPlaceholders writes one "?" per id, separated by commas. For three ids the clause
        // becomes "IN (?,?,?)" and the statement has 3 + 3 placeholders. An empty list gives "IN
        // ()", which SQLite treats as matching no rows.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                if (archivedAt == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindLong(_argIndex, archivedAt)
                }
                _argIndex = 2
                _stmt.bindText(_argIndex, identityHash)
                _argIndex = 3
                _stmt.bindText(_argIndex, conversationHash)
                _argIndex = 4
                // Ids fill placeholders from 4 upward in list order; for three ids they take 4, 5
                // and 6, matching the placeholder count written above.
                for (_item in threadIds) {
                    _stmt.bindBlob(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes one thread by its full key regardless of title, archive state or messages. It
     * returns nothing, so a caller cannot tell whether a row was deleted.
     */
    override suspend fun deleteThread(
        threadId: ByteArray,
        identityHash: String,
        conversationHash: String,
    ) {
        val _sql =
            "DELETE FROM threads WHERE identityHash = ? AND conversationHash = ? AND threadId = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, identityHash)
                _argIndex = 2
                _stmt.bindText(_argIndex, conversationHash)
                _argIndex = 3
                _stmt.bindBlob(_argIndex, threadId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes a thread only when it has no title and the messages table holds no row with the same
     * threadId, conversationHash and identityHash. A titled thread, or one with any message, is
     * kept.
     */
    override suspend fun deleteThreadIfEmpty(
        threadId: ByteArray,
        identityHash: String,
        conversationHash: String,
    ): Int {
        val _sql: String =
            "\n        DELETE FROM threads\n        WHERE identityHash = ? AND conversationHash = ? AND threadId = ?\n        AND title IS NULL\n        AND (\n            SELECT COUNT(*) FROM messages\n            WHERE messages.threadId = ?\n              AND messages.conversationHash = ?\n              AND messages.identityHash = ?\n        ) = 0\n        "
        return performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                // The subquery repeats the key in its own order, so threadId, conversationHash and
                // identityHash are bound again at 4, 5 and 6. Changing either part of the SQL
                // means reordering these binds to match.
                var _argIndex = 1
                _stmt.bindText(_argIndex, identityHash)
                _argIndex = 2
                _stmt.bindText(_argIndex, conversationHash)
                _argIndex = 3
                _stmt.bindBlob(_argIndex, threadId)
                _argIndex = 4
                _stmt.bindBlob(_argIndex, threadId)
                _argIndex = 5
                _stmt.bindText(_argIndex, conversationHash)
                _argIndex = 6
                _stmt.bindText(_argIndex, identityHash)
                _stmt.step()
                // Read on the same connection right after step, so the count reflects this DELETE.
                // It is the number of rows removed, or 0 when a condition kept the thread or no
                // row matched.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    companion object {
        /**
         * Reports that no type converters are needed: every column maps directly to a blob, text
         * or integer binding.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
