package network.columba.app.data.db.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.ReceivedLocationEntity

/** Room DAO for locations that peers shared; the SQL stands in [ReceivedLocationDao_Impl]. */
@Dao
interface ReceivedLocationDao {
    suspend fun insert(location: ReceivedLocationEntity)

    /** The newest location of each sender that has not expired at [now]. */
    fun observeLatestLocations(now: Long): Flow<List<ReceivedLocationEntity>>

    suspend fun getLatestForSender(senderHash: String): ReceivedLocationEntity?

    suspend fun getAll(): List<ReceivedLocationEntity>

    suspend fun deleteForSender(senderHash: String)

    suspend fun deleteExpired(now: Long): Int
}
