package network.columba.app.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.database.entity.InterfaceEntity
import network.columba.app.data.db.dao.bool
import network.columba.app.data.db.dao.executeUpdate
import network.columba.app.data.db.dao.int
import network.columba.app.data.db.dao.long
import network.columba.app.data.db.dao.queryList
import network.columba.app.data.db.dao.text

@Suppress("UNCHECKED_CAST", "LocalVariableName", "FunctionName", "PropertyName")
@Generated(value = ["androidx.room.RoomProcessor"])
class InterfaceDao_Impl(
    __db: RoomDatabase,
) : InterfaceDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfInterfaceEntity =
        object : EntityInsertAdapter<InterfaceEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `interfaces` (`id`,`name`,`type`,`enabled`,`configJson`,`displayOrder`) VALUES (nullif(?, 0),?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: InterfaceEntity) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.name)
                statement.bindText(3, entity.type)
                statement.bindLong(4, if (entity.enabled) 1L else 0L)
                statement.bindText(5, entity.configJson)
                statement.bindLong(6, entity.displayOrder.toLong())
            }
        }

    private val __updateAdapterOfInterfaceEntity =
        object : EntityDeleteOrUpdateAdapter<InterfaceEntity>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `interfaces` SET `id` = ?,`name` = ?,`type` = ?,`enabled` = ?,`configJson` = ?,`displayOrder` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: InterfaceEntity) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.name)
                statement.bindText(3, entity.type)
                statement.bindLong(4, if (entity.enabled) 1L else 0L)
                statement.bindText(5, entity.configJson)
                statement.bindLong(6, entity.displayOrder.toLong())
                statement.bindLong(7, entity.id)
            }
        }

    override fun getAllInterfaces(): Flow<List<InterfaceEntity>> =
        createFlow(__db, false, arrayOf("interfaces")) { _connection ->
            _connection.queryList("SELECT * FROM interfaces ORDER BY displayOrder ASC, id ASC", read = ::__readInterfaceEntity)
        }

    override fun getEnabledInterfaces(): Flow<List<InterfaceEntity>> =
        createFlow(__db, false, arrayOf("interfaces")) { _connection ->
            _connection.queryList("SELECT * FROM interfaces WHERE enabled = 1 ORDER BY displayOrder ASC, id ASC", read = ::__readInterfaceEntity)
        }

    override suspend fun getAllInterfacesList(): List<InterfaceEntity> =
        __db.queryList("SELECT * FROM interfaces ORDER BY displayOrder ASC, id ASC", read = ::__readInterfaceEntity)

    override suspend fun getInterfaceById(id: Long): InterfaceEntity? =
        __db.queryList("SELECT * FROM interfaces WHERE id = ?", id, read = ::__readInterfaceEntity).firstOrNull()

    override fun getEnabledInterfaceCount(): Flow<Int> =
        createFlow(__db, false, arrayOf("interfaces")) { _connection ->
            _connection.queryList("SELECT COUNT(*) FROM interfaces WHERE enabled = 1") { it.getLong(0).toInt() }.first()
        }

    override fun getTotalInterfaceCount(): Flow<Int> =
        createFlow(__db, false, arrayOf("interfaces")) { _connection ->
            _connection.queryList("SELECT COUNT(*) FROM interfaces") { it.getLong(0).toInt() }.first()
        }

    override suspend fun insertInterface(entity: InterfaceEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfInterfaceEntity.insertAndReturnId(_connection, entity) }

    override suspend fun updateInterface(entity: InterfaceEntity): Unit =
        performSuspending(__db, false, true) { _connection -> __updateAdapterOfInterfaceEntity.handle(_connection, entity) }

    override suspend fun setInterfaceEnabled(id: Long, enabled: Boolean) {
        __db.executeUpdate("UPDATE interfaces SET enabled = ? WHERE id = ?", enabled, id)
    }

    override suspend fun deleteInterface(id: Long) {
        __db.executeUpdate("DELETE FROM interfaces WHERE id = ?", id)
    }

    override suspend fun deleteAllInterfaces() {
        __db.executeUpdate("DELETE FROM interfaces")
    }

    private fun __readInterfaceEntity(_stmt: SQLiteStatement): InterfaceEntity =
        InterfaceEntity(_stmt.long("id"), _stmt.text("name"), _stmt.text("type"), _stmt.bool("enabled"), _stmt.text("configJson"), _stmt.int("displayOrder"))

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
