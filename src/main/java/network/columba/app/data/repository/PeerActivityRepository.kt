/*
 * Passes calls straight through to the peer activity DAO, which tracks when each peer was last
 * heard from.
 */
package network.columba.app.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import network.columba.app.data.db.dao.PeerActivityDao
import network.columba.app.data.db.entity.PeerActivityEntity

/** When each peer was last heard from. */
@Singleton
class PeerActivityRepository @Inject constructor(
    private val peerActivityDao: PeerActivityDao,
) {
    /**
     * Null when nothing has been recorded for this destination.
     */
    suspend fun getActivity(destinationHash: String): PeerActivityEntity? = peerActivityDao.getActivity(destinationHash)

    /**
     * All three arguments go to the DAO unchanged.
     */
    suspend fun recordActivity(destinationHash: String, receivedAt: Long, activityType: String) =
        peerActivityDao.recordActivity(destinationHash, receivedAt, activityType)
}
