package network.columba.app.data.db.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.PeerIconEntity

/** Room DAO; the SQL of each method stands in [PeerIconDao_Impl]. */
@Dao
interface PeerIconDao {
    suspend fun upsertIcon(icon: PeerIconEntity)
    suspend fun getIcon(destinationHash: String): PeerIconEntity?
    fun observeIcon(destinationHash: String): Flow<PeerIconEntity?>
    suspend fun deleteIcon(destinationHash: String)
    suspend fun deleteAllIcons()
}
