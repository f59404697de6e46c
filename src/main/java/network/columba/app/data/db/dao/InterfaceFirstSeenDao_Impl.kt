/*
 * Records and reads the first time each interface id was seen, using the interface_first_seen
 * table of a Room database. Both insert methods share one insert adapter built in init, and its
 * INSERT OR IGNORE means a conflicting row keeps its earlier timestamp. The batch read builds an
 * IN clause with one placeholder per id and maps each returned row to an entity. Inserts run
 * writable inside a transaction, while the read runs read-only without one.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import network.columba.app.data.db.entity.InterfaceFirstSeenEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class InterfaceFirstSeenDao_Impl(
  __db: RoomDatabase,
) : InterfaceFirstSeenDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfInterfaceFirstSeenEntity: EntityInsertAdapter<InterfaceFirstSeenEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfInterfaceFirstSeenEntity = object :
        EntityInsertAdapter<InterfaceFirstSeenEntity>() {
      // OR IGNORE skips a row that breaks a uniqueness constraint instead of replacing it, so a
      // stored first-seen time is not overwritten.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `interface_first_seen` (`interfaceId`,`firstSeenTimestamp`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InterfaceFirstSeenEntity) {
        // Bind indexes are 1-based and follow the column order in the query above.
        statement.bindText(1, entity.interfaceId)
        statement.bindLong(2, entity.firstSeenTimestamp)
      }
    }
  }

  public override suspend fun insertIfNotExists(entity: InterfaceFirstSeenEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInterfaceFirstSeenEntity.insert(_connection, entity)
  }

  /**
   * The whole list is inserted within the same single transaction.
   */
  public override suspend fun insertAllIfNotExists(entities: List<InterfaceFirstSeenEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInterfaceFirstSeenEntity.insert(_connection, entities)
  }

  public override suspend fun getFirstSeenBatch(ids: List<String>): List<InterfaceFirstSeenEntity> {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM interface_first_seen WHERE interfaceId IN (")
    val _inputSize = ids.size
    // For example, three ids give "IN (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        // Ids are bound in list order, matching the placeholders one to one.
        for (_item in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Columns are found by name because of SELECT *, and the lookup throws if one is absent.
        val _columnIndexOfInterfaceId = getColumnIndexOrThrow(_stmt, "interfaceId")
        val _columnIndexOfFirstSeenTimestamp = getColumnIndexOrThrow(_stmt, "firstSeenTimestamp")
        val _result = mutableListOf<InterfaceFirstSeenEntity>()
        // Ids with no stored row are simply left out, and row order is whatever SQLite returns,
        // not the order of ids.
        while (_stmt.step()) {
          val _item_1: InterfaceFirstSeenEntity
          val _tmpInterfaceId: String
          _tmpInterfaceId = _stmt.getText(_columnIndexOfInterfaceId)
          val _tmpFirstSeenTimestamp: Long
          _tmpFirstSeenTimestamp = _stmt.getLong(_columnIndexOfFirstSeenTimestamp)
          _item_1 = InterfaceFirstSeenEntity(_tmpInterfaceId,_tmpFirstSeenTimestamp)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
