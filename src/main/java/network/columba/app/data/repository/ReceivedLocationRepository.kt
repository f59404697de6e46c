/*
 * Passes calls through to the received location DAO: callers observe or fetch the latest shared
 * locations, save new ones, and prune them by sender or by expiry time.
 */
package network.columba.app.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.dao.ReceivedLocationDao
import network.columba.app.data.db.entity.ReceivedLocationEntity

/** Locations that peers share with us. */
@Singleton
class ReceivedLocationRepository @Inject constructor(
    private val receivedLocationDao: ReceivedLocationDao,
) {
    /**
     * The default now is read once, when this is called, and that fixed value goes to the DAO for
     * the whole life of the returned flow.
     */
    fun observeLatestLocations(now: Long = System.currentTimeMillis()): Flow<List<ReceivedLocationEntity>> = receivedLocationDao.observeLatestLocations(now)

    /**
     * Null when the sender has no stored location.
     */
    suspend fun getLatestForSender(senderHash: String): ReceivedLocationEntity? = receivedLocationDao.getLatestForSender(senderHash)

    suspend fun save(location: ReceivedLocationEntity) = receivedLocationDao.insert(location)

    suspend fun deleteForSender(senderHash: String) = receivedLocationDao.deleteForSender(senderHash)

    /**
     * Returns the DAO's count, and like observeLatestLocations reads the clock only when no now is
     * given.
     */
    suspend fun deleteExpired(now: Long = System.currentTimeMillis()): Int = receivedLocationDao.deleteExpired(now)
}
