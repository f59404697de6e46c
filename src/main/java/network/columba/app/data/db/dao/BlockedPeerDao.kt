/*
 * Records blocked peers per local identity, by destination hash and optionally by peer identity
 * hash, with a blackhole flag per row; every query filters on the local identityHash.
 */
package network.columba.app.data.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.BlockedPeerEntity

/** Room DAO for blocked peers; the SQL stands in [BlockedPeerDao_Impl]. */
@Dao
interface BlockedPeerDao {
    suspend fun insertBlockedPeer(peer: BlockedPeerEntity)

    suspend fun insertBlockedPeers(peers: List<BlockedPeerEntity>)

    fun getBlockedPeers(identityHash: String): Flow<List<BlockedPeerEntity>>

    suspend fun getBlockedPeersList(identityHash: String): List<BlockedPeerEntity>

    fun getBlockedPeerCount(identityHash: String): Flow<Int>

    fun isBlockedFlow(peerHash: String, identityHash: String): Flow<Boolean>

    suspend fun isBlocked(peerHash: String, identityHash: String): Boolean

    /**
     * Matches on the peer's identity hash, so any blocked alias destination counts.
     */
    fun isIdentityBlockedFlow(peerIdentityHash: String, identityHash: String): Flow<Boolean>

    suspend fun isIdentityBlocked(peerIdentityHash: String, identityHash: String): Boolean

    suspend fun getBlackholedPeers(identityHash: String): List<BlockedPeerEntity>

    suspend fun unblockPeer(peerHash: String, identityHash: String)

    /**
     * Removes every alias row of that peer identity, not just one destination.
     */
    suspend fun unblockIdentity(peerIdentityHash: String, identityHash: String)

    suspend fun setBlackholeEnabled(peerHash: String, identityHash: String, enabled: Boolean)

    /** Blocks one identity under all its destination hashes at once. */
    @Transaction
    suspend fun insertIdentityBlockWithAliases(entities: List<BlockedPeerEntity>) {
        // Runs in one transaction, so either all alias rows are stored or none.
        insertBlockedPeers(entities)
    }
}
