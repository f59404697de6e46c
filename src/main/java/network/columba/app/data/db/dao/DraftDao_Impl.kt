/*
 * Saves, reads and deletes chat drafts in the Room "drafts" table, each identified by a
 * conversation hash, an identity hash and a thread id blob. Saves go through one prebuilt insert
 * adapter. Reads and deletes prepare raw SQL on a connection lent by performSuspending or
 * createFlow, bind arguments by position and close the statement in a finally block. Rows are
 * rebuilt into DraftEntity by looking up column indexes by name, so the same mapping serves the
 * single lookup and the observed list.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass
import network.columba.app.data.db.entity.DraftEntity

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION"])
public class DraftDao_Impl(
  __db: RoomDatabase,
) : DraftDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insertOrReplaceDraft call.
   */
  private val __insertAdapterOfDraftEntity: EntityInsertAdapter<DraftEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfDraftEntity = object : EntityInsertAdapter<DraftEntity>() {
      // OR REPLACE makes SQLite delete a conflicting existing row and insert this one, so saving a
      // draft again overwrites it instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `drafts` (`conversationHash`,`identityHash`,`content`,`updatedTimestamp`,`threadId`) VALUES (?,?,?,?,?)"

      // Indexes 1 to 5 follow the column order in createQuery, so changing either side alone would
      // store values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: DraftEntity) {
        statement.bindText(1, entity.conversationHash)
        statement.bindText(2, entity.identityHash)
        statement.bindText(3, entity.content)
        statement.bindLong(4, entity.updatedTimestamp)
        statement.bindBlob(5, entity.threadId)
      }
    }
  }

  /**
   * Runs as a writable transaction, with isReadOnly false and inTransaction true.
   */
  public override suspend fun insertOrReplaceDraft(draft: DraftEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDraftEntity.insert(_connection, draft)
  }

  public override suspend fun getDraft(
    peerHash: String,
    identityHash: String,
    threadId: ByteArray,
  ): DraftEntity? {
    // threadId is compared as a blob, so only byte-for-byte equal ids match, and LIMIT 1 keeps at
    // most the first matching row.
    val _sql: String = "SELECT * FROM drafts WHERE conversationHash = ? AND identityHash = ? AND threadId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, peerHash)
        _argIndex = 2
        _stmt.bindText(_argIndex, identityHash)
        _argIndex = 3
        _stmt.bindBlob(_argIndex, threadId)
        // Indexes are looked up by name because SELECT * fixes no column order, and a missing
        // column throws instead of reading the wrong one.
        val _columnIndexOfConversationHash: Int = getColumnIndexOrThrow(_stmt, "conversationHash")
        val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_stmt, "identityHash")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfUpdatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "updatedTimestamp")
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _result: DraftEntity?
        if (_stmt.step()) {
          val _tmpConversationHash: String
          _tmpConversationHash = _stmt.getText(_columnIndexOfConversationHash)
          val _tmpIdentityHash: String
          _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpUpdatedTimestamp: Long
          _tmpUpdatedTimestamp = _stmt.getLong(_columnIndexOfUpdatedTimestamp)
          val _tmpThreadId: ByteArray
          _tmpThreadId = _stmt.getBlob(_columnIndexOfThreadId)
          _result = DraftEntity(_tmpConversationHash,_tmpIdentityHash,_tmpContent,_tmpUpdatedTimestamp,_tmpThreadId)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  public override fun observeDraftsForIdentity(identityHash: String): Flow<List<DraftEntity>> {
    val _sql: String = "SELECT * FROM drafts WHERE identityHash = ?"
    // The table array makes Room re-run this block and emit a fresh list after any write to
    // drafts, including writes for other identities.
    return createFlow(__db, false, arrayOf("drafts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityHash)
        val _columnIndexOfConversationHash: Int = getColumnIndexOrThrow(_stmt, "conversationHash")
        val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_stmt, "identityHash")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfUpdatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "updatedTimestamp")
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _result: MutableList<DraftEntity> = mutableListOf()
        // Each step() moves to the next row, and an identity with no drafts yields an empty list
        // rather than null.
        while (_stmt.step()) {
          val _item: DraftEntity
          val _tmpConversationHash: String
          _tmpConversationHash = _stmt.getText(_columnIndexOfConversationHash)
          val _tmpIdentityHash: String
          _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpUpdatedTimestamp: Long
          _tmpUpdatedTimestamp = _stmt.getLong(_columnIndexOfUpdatedTimestamp)
          val _tmpThreadId: ByteArray
          _tmpThreadId = _stmt.getBlob(_columnIndexOfThreadId)
          _item = DraftEntity(_tmpConversationHash,_tmpIdentityHash,_tmpContent,_tmpUpdatedTimestamp,_tmpThreadId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteDraft(
    peerHash: String,
    identityHash: String,
    threadId: ByteArray,
  ) {
    // Deleting a key that has no row changes nothing and raises no error.
    val _sql: String = "DELETE FROM drafts WHERE conversationHash = ? AND identityHash = ? AND threadId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, peerHash)
        _argIndex = 2
        _stmt.bindText(_argIndex, identityHash)
        _argIndex = 3
        _stmt.bindBlob(_argIndex, threadId)
        // A DELETE returns no rows, so one step() runs it to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every draft of this identity across all its conversations and threads in one
   * transaction.
   */
  public override suspend fun deleteAllDraftsForIdentity(identityHash: String) {
    val _sql: String = "DELETE FROM drafts WHERE identityHash = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityHash)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every DraftEntity column maps directly to text, long or blob.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
