package network.columba.app.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.PreferredPropagationNodeEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName", "FunctionName", "PropertyName")
@Generated(value = ["androidx.room.RoomProcessor"])
class PreferredPropagationNodeDao_Impl(
    __db: RoomDatabase,
) : PreferredPropagationNodeDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfPreferredPropagationNodeEntity = PreferredPropagationNodeInsertAdapter()

    override fun observeOrdered(): Flow<List<PreferredPropagationNodeEntity>> =
        createFlow(__db, false, arrayOf("preferred_propagation_nodes")) { _connection ->
            _connection.queryList("SELECT * FROM preferred_propagation_nodes ORDER BY priority ASC", read = ::__readNode)
        }

    override fun observeEnabled(): Flow<List<PreferredPropagationNodeEntity>> =
        createFlow(__db, false, arrayOf("preferred_propagation_nodes")) { _connection ->
            _connection.queryList("SELECT * FROM preferred_propagation_nodes WHERE enabled = 1 ORDER BY priority ASC", read = ::__readNode)
        }

    override suspend fun getOrdered(): List<PreferredPropagationNodeEntity> =
        __db.queryList("SELECT * FROM preferred_propagation_nodes ORDER BY priority ASC", read = ::__readNode)

    override suspend fun getEnabled(): List<PreferredPropagationNodeEntity> =
        __db.queryList("SELECT * FROM preferred_propagation_nodes WHERE enabled = 1 ORDER BY priority ASC", read = ::__readNode)

    override suspend fun findByHash(destinationHash: String): PreferredPropagationNodeEntity? =
        __db.queryList("SELECT * FROM preferred_propagation_nodes WHERE destinationHash = ?", destinationHash, read = ::__readNode).firstOrNull()

    override suspend fun contains(destinationHash: String): Boolean =
        __db.queryList("SELECT EXISTS(SELECT 1 FROM preferred_propagation_nodes WHERE destinationHash = ?)", destinationHash) { it.getLong(0) != 0L }.first()

    override suspend fun count(): Int = __db.queryList("SELECT COUNT(*) FROM preferred_propagation_nodes") { it.getLong(0).toInt() }.first()

    override suspend fun upsert(node: PreferredPropagationNodeEntity): Unit =
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfPreferredPropagationNodeEntity.insert(_connection, node) }

    override suspend fun deleteByHash(destinationHash: String) {
        __db.executeUpdate("DELETE FROM preferred_propagation_nodes WHERE destinationHash = ?", destinationHash)
    }

    override suspend fun setPriority(destinationHash: String, priority: Int) {
        __db.executeUpdate("UPDATE preferred_propagation_nodes SET priority = ? WHERE destinationHash = ?", priority, destinationHash)
    }

    override suspend fun setEnabled(destinationHash: String, enabled: Boolean) {
        __db.executeUpdate("UPDATE preferred_propagation_nodes SET enabled = ? WHERE destinationHash = ?", enabled, destinationHash)
    }

    override suspend fun recordLastFailure(destinationHash: String, code: Int, explanation: String?, timestamp: Long) {
        __db.executeUpdate(
            "UPDATE preferred_propagation_nodes SET lastFailureCode = ?, lastFailureExplanation = ?, lastFailureAt = ? WHERE destinationHash = ?",
            code, explanation, timestamp, destinationHash,
        )
    }

    override suspend fun clearLastFailure(destinationHash: String) {
        __db.executeUpdate(
            "UPDATE preferred_propagation_nodes SET lastFailureCode = NULL, lastFailureExplanation = NULL, lastFailureAt = NULL WHERE destinationHash = ?",
            destinationHash,
        )
    }

    override suspend fun removeAndRepackPriorities(destinationHash: String): Unit =
        performInTransactionSuspending(__db) { RemoveAndRepackPrioritiesAction(this, destinationHash)() }

    override suspend fun reorderPriorities(destinationHashes: List<String>): Unit =
        performInTransactionSuspending(__db) { ReorderPrioritiesAction(this, destinationHashes)() }

    private fun __readNode(_stmt: SQLiteStatement): PreferredPropagationNodeEntity =
        PreferredPropagationNodeEntity(
            _stmt.long("id"), _stmt.text("destinationHash"), _stmt.int("priority"), _stmt.text("networkRestriction"),
            _stmt.bool("enabled"), _stmt.textOrNull("displayName"), _stmt.textOrNull("publicKey"), _stmt.intOrNull("lastFailureCode"),
            _stmt.textOrNull("lastFailureExplanation"), _stmt.longOrNull("lastFailureAt"),
        )

    companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
