/*
 * Implements PeerIdentityDao over the peer_identities table using Room's connection-based API.
 * Writes go through two adapters built once in init. Each query prepares its SQL, binds arguments,
 * steps through rows, maps each row to a PeerIdentityEntity and closes the statement in finally,
 * even when mapping throws. Suspending calls run through performSuspending, whose flags mark reads
 * as read-only and run writes in a transaction. The row count is a Flow that Room re-runs whenever
 * peer_identities is invalidated. Two paging styles are offered: by offset in recency order, and
 * by key after a given peerHash.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.PeerIdentityEntity

@Suppress("CAST_NEVER_SUCCEEDS", "ktlint", "KotlinRedundantDiagnosticSuppress", "LocalVariableName", "MayBeConstant", "RedundantVisibilityModifier", "RemoveEmptyClassBody", "RemoveRedundantQualifierName", "RemoveUnusedImports", "UNCHECKED_CAST", "UnnecessaryOptInAnnotation", "WRONG_ANNOTATION_TARGET")
public class PeerIdentityDao_Impl(
  __db: RoomDatabase,
) : PeerIdentityDao {
  private val __db: RoomDatabase

  /**
   * Built around INSERT OR REPLACE, so inserting an entity that collides with an existing row on a
   * unique or primary key deletes that row and writes the new one instead of failing.
   */
  private val __insertAdapterOfPeerIdentityEntity: EntityInsertAdapter<PeerIdentityEntity>

  /**
   * Built around UPDATE OR ABORT: a constraint violation aborts the statement, and a peerHash that
   * matches no row changes nothing.
   */
  private val __updateAdapterOfPeerIdentityEntity: EntityDeleteOrUpdateAdapter<PeerIdentityEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPeerIdentityEntity = object : EntityInsertAdapter<PeerIdentityEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `peer_identities` (`peerHash`,`publicKey`,`lastSeenTimestamp`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PeerIdentityEntity) {
        // Bind slots are 1-based and follow the column order in the INSERT text, so the two must
        // change together.
        statement.bindText(1, entity.peerHash)
        statement.bindBlob(2, entity.publicKey)
        statement.bindLong(3, entity.lastSeenTimestamp)
      }
    }
    this.__updateAdapterOfPeerIdentityEntity = object : EntityDeleteOrUpdateAdapter<PeerIdentityEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `peer_identities` SET `peerHash` = ?,`publicKey` = ?,`lastSeenTimestamp` = ? WHERE `peerHash` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PeerIdentityEntity) {
        statement.bindText(1, entity.peerHash)
        statement.bindBlob(2, entity.publicKey)
        statement.bindLong(3, entity.lastSeenTimestamp)
        // The fourth slot fills the WHERE clause with the same peerHash as slot 1. The key
        // therefore selects the row and is written back unchanged, so this update cannot rename a
        // peer.
        statement.bindText(4, entity.peerHash)
      }
    }
  }

  public override suspend fun insertPeerIdentity(peerIdentity: PeerIdentityEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPeerIdentityEntity.insert(_connection, peerIdentity)
  }

  /**
   * All rows are written inside one transaction, so a failure partway through rolls back the rows
   * already written. An empty list writes nothing.
   */
  public override suspend fun insertPeerIdentities(peerIdentities: List<PeerIdentityEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPeerIdentityEntity.insert(_connection, peerIdentities)
  }

  public override suspend fun updatePeerIdentity(peerIdentity: PeerIdentityEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfPeerIdentityEntity.handle(_connection, peerIdentity)
  }

  /**
   * Returns the matching row, or null when no row has this peerHash.
   */
  public override suspend fun getPeerIdentity(peerHash: String): PeerIdentityEntity? {
    val _sql: String = "SELECT * FROM peer_identities WHERE peerHash = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, peerHash)
        // Columns are looked up by name because SELECT * fixes no column order. A missing column
        // throws rather than reading the wrong field.
        val _columnIndexOfPeerHash: Int = getColumnIndexOrThrow(_stmt, "peerHash")
        val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
        val _columnIndexOfLastSeenTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastSeenTimestamp")
        val _result: PeerIdentityEntity?
        if (_stmt.step()) {
          val _tmpPeerHash: String
          _tmpPeerHash = _stmt.getText(_columnIndexOfPeerHash)
          val _tmpPublicKey: ByteArray
          _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
          val _tmpLastSeenTimestamp: Long
          _tmpLastSeenTimestamp = _stmt.getLong(_columnIndexOfLastSeenTimestamp)
          _result = PeerIdentityEntity(_tmpPeerHash,_tmpPublicKey,_tmpLastSeenTimestamp)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the current count and emits again after each change to peer_identities that Room's
   * invalidation tracker sees.
   */
  public override fun observePeerIdentityCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM peer_identities"
    return createFlow(__db, false, arrayOf("peer_identities")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // COUNT(*) comes back as a 64-bit integer and is narrowed to Int here.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          // COUNT(*) without GROUP BY always yields one row, so this zero is only a fallback.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads the whole table into memory in no defined order. The batch methods below bound the size
   * of each read.
   */
  public override suspend fun getAllPeerIdentities(): List<PeerIdentityEntity> {
    val _sql: String = "SELECT * FROM peer_identities"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfPeerHash: Int = getColumnIndexOrThrow(_stmt, "peerHash")
        val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
        val _columnIndexOfLastSeenTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastSeenTimestamp")
        val _result: MutableList<PeerIdentityEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PeerIdentityEntity
          val _tmpPeerHash: String
          _tmpPeerHash = _stmt.getText(_columnIndexOfPeerHash)
          val _tmpPublicKey: ByteArray
          _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
          val _tmpLastSeenTimestamp: Long
          _tmpLastSeenTimestamp = _stmt.getLong(_columnIndexOfLastSeenTimestamp)
          _item = PeerIdentityEntity(_tmpPeerHash,_tmpPublicKey,_tmpLastSeenTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Offset paging with the newest lastSeenTimestamp first. For example, limit 50 and offset 100
   * skip the 100 most recent rows and return the next 50.
   */
  public override suspend fun getPeerIdentitiesBatch(limit: Int, offset: Int): List<PeerIdentityEntity> {
    val _sql: String = "SELECT * FROM peer_identities ORDER BY lastSeenTimestamp DESC LIMIT ? OFFSET ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Both Int arguments are widened to Long, because SQLite binds integers as 64-bit values.
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, offset.toLong())
        val _columnIndexOfPeerHash: Int = getColumnIndexOrThrow(_stmt, "peerHash")
        val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
        val _columnIndexOfLastSeenTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastSeenTimestamp")
        val _result: MutableList<PeerIdentityEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PeerIdentityEntity
          val _tmpPeerHash: String
          _tmpPeerHash = _stmt.getText(_columnIndexOfPeerHash)
          val _tmpPublicKey: ByteArray
          _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
          val _tmpLastSeenTimestamp: Long
          _tmpLastSeenTimestamp = _stmt.getLong(_columnIndexOfLastSeenTimestamp)
          _item = PeerIdentityEntity(_tmpPeerHash,_tmpPublicKey,_tmpLastSeenTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Keyset paging: pass the last peerHash of the previous page to get the next rows in ascending
   * text order. If a page ends at "c4", the next call returns hashes that sort after "c4", up to
   * limit rows. Unlike the offset query, pages stay stable when rows are added earlier in the
   * order.
   */
  public override suspend fun getPeerIdentitiesAfter(afterPeerHash: String, limit: Int): List<PeerIdentityEntity> {
    val _sql: String = "SELECT * FROM peer_identities WHERE peerHash > ? ORDER BY peerHash LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, afterPeerHash)
        _argIndex = 2
        // SQLite treats a negative LIMIT as no limit, so passing -1 returns every remaining row.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfPeerHash: Int = getColumnIndexOrThrow(_stmt, "peerHash")
        val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
        val _columnIndexOfLastSeenTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastSeenTimestamp")
        val _result: MutableList<PeerIdentityEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PeerIdentityEntity
          val _tmpPeerHash: String
          _tmpPeerHash = _stmt.getText(_columnIndexOfPeerHash)
          val _tmpPublicKey: ByteArray
          _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
          val _tmpLastSeenTimestamp: Long
          _tmpLastSeenTimestamp = _stmt.getLong(_columnIndexOfLastSeenTimestamp)
          _item = PeerIdentityEntity(_tmpPeerHash,_tmpPublicKey,_tmpLastSeenTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a write inside a transaction. Deleting a peerHash that does not exist is not an error.
   */
  public override suspend fun deletePeerIdentity(peerHash: String): Unit {
    val _sql: String = "DELETE FROM peer_identities WHERE peerHash = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, peerHash)
        // A single step executes the DELETE. The statement returns no rows and the count of
        // affected rows is not read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps directly to a SQLite text, blob or integer
     * value, so no type converter is needed.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
