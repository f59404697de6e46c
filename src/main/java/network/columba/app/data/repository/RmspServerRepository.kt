/*
 * Passes calls through to the DAO of map tile servers: observe the list, look one up by
 * destination hash, upsert one when it is heard, and prune old entries.
 */
package network.columba.app.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.dao.RmspServerDao
import network.columba.app.data.db.entity.RmspServerEntity

/** Map tile servers heard on the network. */
@Singleton
class RmspServerRepository @Inject constructor(
    private val rmspServerDao: RmspServerDao,
) {
    fun observeServers(): Flow<List<RmspServerEntity>> = rmspServerDao.observeServers()

    suspend fun getServer(destinationHash: String): RmspServerEntity? = rmspServerDao.getServer(destinationHash)

    /**
     * An upsert, so a server heard again is written in place rather than failing as a duplicate.
     */
    suspend fun saveServer(server: RmspServerEntity) = rmspServerDao.upsert(server)

    /**
     * cutoff is passed through unchanged; the result is the DAO's count.
     */
    suspend fun deleteStale(cutoff: Long): Int = rmspServerDao.deleteStale(cutoff)
}
