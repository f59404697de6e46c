package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.PeerIconEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
@Generated(value = ["androidx.room.RoomProcessor"])
class PeerIconDao_Impl(
    __db: RoomDatabase,
) : PeerIconDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfPeerIconEntity: EntityInsertAdapter<PeerIconEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfPeerIconEntity =
            object : EntityInsertAdapter<PeerIconEntity>() {
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `peer_icons` (`destinationHash`,`iconName`,`foregroundColor`,`backgroundColor`,`updatedTimestamp`) VALUES (?,?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: PeerIconEntity,
                ) {
                    statement.bindText(1, entity.destinationHash)
                    statement.bindText(2, entity.iconName)
                    statement.bindText(3, entity.foregroundColor)
                    statement.bindText(4, entity.backgroundColor)
                    statement.bindLong(5, entity.updatedTimestamp)
                }
            }
    }

    override suspend fun upsertIcon(icon: PeerIconEntity) {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfPeerIconEntity.insert(_connection, icon)
        }
    }

    override suspend fun getIcon(destinationHash: String): PeerIconEntity? {
        val _sql: String = "SELECT * FROM peer_icons WHERE destinationHash = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, destinationHash)
                val _columnIndexOfDestinationHash: Int =
                    getColumnIndexOrThrow(_stmt, "destinationHash")
                val _columnIndexOfIconName: Int = getColumnIndexOrThrow(_stmt, "iconName")
                val _columnIndexOfForegroundColor: Int =
                    getColumnIndexOrThrow(_stmt, "foregroundColor")
                val _columnIndexOfBackgroundColor: Int =
                    getColumnIndexOrThrow(_stmt, "backgroundColor")
                val _columnIndexOfUpdatedTimestamp: Int =
                    getColumnIndexOrThrow(_stmt, "updatedTimestamp")
                val _result: PeerIconEntity?
                if (_stmt.step()) {
                    val _tmpDestinationHash: String
                    _tmpDestinationHash = _stmt.getText(_columnIndexOfDestinationHash)
                    val _tmpIconName: String
                    _tmpIconName = _stmt.getText(_columnIndexOfIconName)
                    val _tmpForegroundColor: String
                    _tmpForegroundColor = _stmt.getText(_columnIndexOfForegroundColor)
                    val _tmpBackgroundColor: String
                    _tmpBackgroundColor = _stmt.getText(_columnIndexOfBackgroundColor)
                    val _tmpUpdatedTimestamp: Long
                    _tmpUpdatedTimestamp = _stmt.getLong(_columnIndexOfUpdatedTimestamp)
                    _result =
                        PeerIconEntity(
                            _tmpDestinationHash,
                            _tmpIconName,
                            _tmpForegroundColor,
                            _tmpBackgroundColor,
                            _tmpUpdatedTimestamp,
                        )
                } else {
                    _result = null
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun observeIcon(destinationHash: String): Flow<PeerIconEntity?> {
        val _sql: String = "SELECT * FROM peer_icons WHERE destinationHash = ?"
        return createFlow(
            __db,
            false,
            arrayOf<String>("peer_icons"),
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, destinationHash)
                val _columnIndexOfDestinationHash: Int =
                    getColumnIndexOrThrow(_stmt, "destinationHash")
                val _columnIndexOfIconName: Int = getColumnIndexOrThrow(_stmt, "iconName")
                val _columnIndexOfForegroundColor: Int =
                    getColumnIndexOrThrow(_stmt, "foregroundColor")
                val _columnIndexOfBackgroundColor: Int =
                    getColumnIndexOrThrow(_stmt, "backgroundColor")
                val _columnIndexOfUpdatedTimestamp: Int =
                    getColumnIndexOrThrow(_stmt, "updatedTimestamp")
                val _result: PeerIconEntity?
                if (_stmt.step()) {
                    val _tmpDestinationHash: String
                    _tmpDestinationHash = _stmt.getText(_columnIndexOfDestinationHash)
                    val _tmpIconName: String
                    _tmpIconName = _stmt.getText(_columnIndexOfIconName)
                    val _tmpForegroundColor: String
                    _tmpForegroundColor = _stmt.getText(_columnIndexOfForegroundColor)
                    val _tmpBackgroundColor: String
                    _tmpBackgroundColor = _stmt.getText(_columnIndexOfBackgroundColor)
                    val _tmpUpdatedTimestamp: Long
                    _tmpUpdatedTimestamp = _stmt.getLong(_columnIndexOfUpdatedTimestamp)
                    _result =
                        PeerIconEntity(
                            _tmpDestinationHash,
                            _tmpIconName,
                            _tmpForegroundColor,
                            _tmpBackgroundColor,
                            _tmpUpdatedTimestamp,
                        )
                } else {
                    _result = null
                }
                return@createFlow _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun deleteIcon(destinationHash: String) {
        val _sql: String = "DELETE FROM peer_icons WHERE destinationHash = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, destinationHash)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun deleteAllIcons() {
        val _sql: String = "DELETE FROM peer_icons"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
