package network.columba.app.data.db.dao

import androidx.room.Dao
import network.columba.app.data.db.entity.InterfaceFirstSeenEntity

/** Room DAO; the SQL of each method stands in [InterfaceFirstSeenDao_Impl]. */
@Dao
interface InterfaceFirstSeenDao {
    suspend fun insertIfNotExists(entity: InterfaceFirstSeenEntity)
    suspend fun insertAllIfNotExists(entities: List<InterfaceFirstSeenEntity>)
    suspend fun getFirstSeenBatch(ids: List<String>): List<InterfaceFirstSeenEntity>
}
