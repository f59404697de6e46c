package network.columba.app.data.db.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.RmspServerEntity

/** Room DAO for announced map servers; the SQL stands in [RmspServerDao_Impl]. */
@Dao
interface RmspServerDao {
    suspend fun upsert(server: RmspServerEntity)

    fun observeServers(): Flow<List<RmspServerEntity>>

    suspend fun getServer(destinationHash: String): RmspServerEntity?

    suspend fun deleteServer(destinationHash: String)

    suspend fun deleteStale(cutoff: Long): Int
}
