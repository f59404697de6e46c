package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.ReceivedLocationEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName", "FunctionName", "PropertyName")
@Generated(value = ["androidx.room.RoomProcessor"])
class ReceivedLocationDao_Impl(
    __db: RoomDatabase,
) : ReceivedLocationDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfReceivedLocationEntity =
        object : EntityInsertAdapter<ReceivedLocationEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `received_locations` (`id`,`senderHash`,`latitude`,`longitude`,`accuracy`,`timestamp`,`expiresAt`,`receivedAt`,`approximateRadius`,`appearanceJson`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ReceivedLocationEntity) {
                statement.bindAll(
                    arrayOf<Any?>(
                        entity.id, entity.senderHash, entity.latitude, entity.longitude, entity.accuracy, entity.timestamp,
                        entity.expiresAt, entity.receivedAt, entity.approximateRadius, entity.appearanceJson,
                    ),
                )
            }
        }

    override suspend fun insert(location: ReceivedLocationEntity): Unit =
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfReceivedLocationEntity.insert(_connection, location) }

    override fun observeLatestLocations(now: Long): Flow<List<ReceivedLocationEntity>> =
        createFlow(__db, false, arrayOf("received_locations")) { _connection ->
            _connection.queryList(
                "SELECT * FROM received_locations r WHERE (r.expiresAt IS NULL OR r.expiresAt > ?) " +
                    "AND r.timestamp = (SELECT MAX(timestamp) FROM received_locations WHERE senderHash = r.senderHash)",
                now, read = ::__readReceivedLocationEntity,
            )
        }

    override suspend fun getLatestForSender(senderHash: String): ReceivedLocationEntity? =
        __db.queryList("SELECT * FROM received_locations WHERE senderHash = ? ORDER BY timestamp DESC LIMIT 1", senderHash, read = ::__readReceivedLocationEntity).firstOrNull()

    override suspend fun getAll(): List<ReceivedLocationEntity> =
        __db.queryList("SELECT * FROM received_locations ORDER BY timestamp ASC", read = ::__readReceivedLocationEntity)

    override suspend fun deleteForSender(senderHash: String) {
        __db.executeUpdate("DELETE FROM received_locations WHERE senderHash = ?", senderHash)
    }

    override suspend fun deleteExpired(now: Long): Int =
        __db.executeUpdate("DELETE FROM received_locations WHERE expiresAt IS NOT NULL AND expiresAt <= ?", now)

    private fun __readReceivedLocationEntity(_stmt: SQLiteStatement): ReceivedLocationEntity =
        ReceivedLocationEntity(
            _stmt.text("id"), _stmt.text("senderHash"), _stmt.double("latitude"), _stmt.double("longitude"),
            _stmt.double("accuracy").toFloat(), _stmt.long("timestamp"), _stmt.longOrNull("expiresAt"), _stmt.long("receivedAt"),
            _stmt.int("approximateRadius"), _stmt.textOrNull("appearanceJson"),
        )

    companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
