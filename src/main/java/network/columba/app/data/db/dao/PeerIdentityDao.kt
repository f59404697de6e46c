/*
 * Declares suspend reads and writes of peer identity rows looked up by peer hash, plus a Flow of
 * their count; callers walking every row can page by offset or by a peer hash.
 */
package network.columba.app.data.db.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.PeerIdentityEntity

/** Room DAO; the SQL of each method stands in [PeerIdentityDao_Impl]. */
@Dao
interface PeerIdentityDao {
    suspend fun insertPeerIdentity(peerIdentity: PeerIdentityEntity)
    suspend fun insertPeerIdentities(peerIdentities: List<PeerIdentityEntity>)
    suspend fun updatePeerIdentity(peerIdentity: PeerIdentityEntity)
    suspend fun getPeerIdentity(peerHash: String): PeerIdentityEntity?
    fun observePeerIdentityCount(): Flow<Int>
    suspend fun getAllPeerIdentities(): List<PeerIdentityEntity>
    /**
     * Pages by position: skips offset rows and returns at most limit.
     */
    suspend fun getPeerIdentitiesBatch(limit: Int, offset: Int): List<PeerIdentityEntity>
    /**
     * Pages from a peer hash instead, so no offset is counted.
     */
    suspend fun getPeerIdentitiesAfter(afterPeerHash: String, limit: Int): List<PeerIdentityEntity>
    suspend fun deletePeerIdentity(peerHash: String)
}
