package network.columba.app.data.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.PreferredPropagationNodeEntity

/** Room DAO for the user's ordered list of propagation nodes (priority 0 first). */
@Dao
interface PreferredPropagationNodeDao {
    fun observeOrdered(): Flow<List<PreferredPropagationNodeEntity>>

    fun observeEnabled(): Flow<List<PreferredPropagationNodeEntity>>

    suspend fun getOrdered(): List<PreferredPropagationNodeEntity>

    suspend fun getEnabled(): List<PreferredPropagationNodeEntity>

    suspend fun findByHash(destinationHash: String): PreferredPropagationNodeEntity?

    suspend fun contains(destinationHash: String): Boolean

    suspend fun count(): Int

    suspend fun upsert(node: PreferredPropagationNodeEntity)

    suspend fun deleteByHash(destinationHash: String)

    suspend fun setPriority(destinationHash: String, priority: Int)

    suspend fun setEnabled(destinationHash: String, enabled: Boolean)

    suspend fun recordLastFailure(destinationHash: String, code: Int, explanation: String?, timestamp: Long)

    suspend fun clearLastFailure(destinationHash: String)

    /** Removes a node and renumbers the rest 0..n-1 in their current order. */
    @Transaction
    suspend fun removeAndRepackPriorities(destinationHash: String) {
        deleteByHash(destinationHash)
        getOrdered().forEachIndexed { index, node -> setPriority(node.destinationHash, index) }
    }

    /** Gives the listed nodes priorities in list order; nodes not listed follow in their old order. */
    @Transaction
    suspend fun reorderPriorities(destinationHashes: List<String>) {
        val rest = getOrdered().map { it.destinationHash }.filter { it !in destinationHashes }
        (destinationHashes + rest).forEachIndexed { index, hash -> setPriority(hash, index) }
    }
}
