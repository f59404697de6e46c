package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.RmspServerEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName", "FunctionName", "PropertyName")
@Generated(value = ["androidx.room.RoomProcessor"])
class RmspServerDao_Impl(
    __db: RoomDatabase,
) : RmspServerDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfRmspServerEntity =
        object : EntityInsertAdapter<RmspServerEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `rmsp_servers` (`destinationHash`,`serverName`,`publicKey`,`coverageGeohashes`,`minZoom`,`maxZoom`,`formats`,`layers`,`dataUpdatedTimestamp`,`dataSize`,`version`,`lastSeenTimestamp`,`hops`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: RmspServerEntity) {
                statement.bindAll(
                    arrayOf<Any?>(
                        entity.destinationHash, entity.serverName, entity.publicKey, entity.coverageGeohashes, entity.minZoom,
                        entity.maxZoom, entity.formats, entity.layers, entity.dataUpdatedTimestamp, entity.dataSize, entity.version,
                        entity.lastSeenTimestamp, entity.hops,
                    ),
                )
            }
        }

    override suspend fun upsert(server: RmspServerEntity): Unit =
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfRmspServerEntity.insert(_connection, server) }

    override fun observeServers(): Flow<List<RmspServerEntity>> =
        createFlow(__db, false, arrayOf("rmsp_servers")) { _connection ->
            _connection.queryList("SELECT * FROM rmsp_servers ORDER BY hops ASC, lastSeenTimestamp DESC", read = ::__readRmspServerEntity)
        }

    override suspend fun getServer(destinationHash: String): RmspServerEntity? =
        __db.queryList("SELECT * FROM rmsp_servers WHERE destinationHash = ?", destinationHash, read = ::__readRmspServerEntity).firstOrNull()

    override suspend fun deleteServer(destinationHash: String) {
        __db.executeUpdate("DELETE FROM rmsp_servers WHERE destinationHash = ?", destinationHash)
    }

    override suspend fun deleteStale(cutoff: Long): Int = __db.executeUpdate("DELETE FROM rmsp_servers WHERE lastSeenTimestamp < ?", cutoff)

    private fun __readRmspServerEntity(_stmt: SQLiteStatement): RmspServerEntity =
        RmspServerEntity(
            _stmt.text("destinationHash"), _stmt.text("serverName"), _stmt.blob("publicKey"), _stmt.text("coverageGeohashes"),
            _stmt.int("minZoom"), _stmt.int("maxZoom"), _stmt.text("formats"), _stmt.text("layers"), _stmt.long("dataUpdatedTimestamp"),
            _stmt.longOrNull("dataSize"), _stmt.text("version"), _stmt.long("lastSeenTimestamp"), _stmt.int("hops"),
        )

    companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
