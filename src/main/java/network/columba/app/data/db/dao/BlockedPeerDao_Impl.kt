package network.columba.app.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.BlockedPeerEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName", "FunctionName", "PropertyName")
@Generated(value = ["androidx.room.RoomProcessor"])
class BlockedPeerDao_Impl(
    __db: RoomDatabase,
) : BlockedPeerDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfBlockedPeerEntity = BlockedPeerInsertAdapter()

    override suspend fun insertBlockedPeer(peer: BlockedPeerEntity): Unit =
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfBlockedPeerEntity.insert(_connection, peer) }

    override suspend fun insertBlockedPeers(peers: List<BlockedPeerEntity>): Unit =
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfBlockedPeerEntity.insert(_connection, peers) }

    override fun getBlockedPeers(identityHash: String): Flow<List<BlockedPeerEntity>> =
        createFlow(__db, false, arrayOf("blocked_peers")) { _connection ->
            _connection.queryList("SELECT * FROM blocked_peers WHERE identityHash = ? ORDER BY blockedTimestamp DESC", identityHash, read = ::__readBlockedPeerEntity)
        }

    override suspend fun getBlockedPeersList(identityHash: String): List<BlockedPeerEntity> =
        __db.queryList("SELECT * FROM blocked_peers WHERE identityHash = ? ORDER BY blockedTimestamp DESC", identityHash, read = ::__readBlockedPeerEntity)

    override fun getBlockedPeerCount(identityHash: String): Flow<Int> =
        createFlow(__db, false, arrayOf("blocked_peers")) { _connection ->
            _connection.queryList("SELECT COUNT(*) FROM blocked_peers WHERE identityHash = ?", identityHash) { it.getLong(0).toInt() }.first()
        }

    override fun isBlockedFlow(peerHash: String, identityHash: String): Flow<Boolean> =
        createFlow(__db, false, arrayOf("blocked_peers")) { _connection ->
            _connection.queryList("SELECT EXISTS(SELECT 1 FROM blocked_peers WHERE peerHash = ? AND identityHash = ?)", peerHash, identityHash) { it.getLong(0) != 0L }.first()
        }

    override suspend fun isBlocked(peerHash: String, identityHash: String): Boolean =
        __db.queryList("SELECT EXISTS(SELECT 1 FROM blocked_peers WHERE peerHash = ? AND identityHash = ?)", peerHash, identityHash) { it.getLong(0) != 0L }.first()

    override fun isIdentityBlockedFlow(peerIdentityHash: String, identityHash: String): Flow<Boolean> =
        createFlow(__db, false, arrayOf("blocked_peers")) { _connection ->
            _connection.queryList("SELECT EXISTS(SELECT 1 FROM blocked_peers WHERE peerIdentityHash = ? AND identityHash = ?)", peerIdentityHash, identityHash) { it.getLong(0) != 0L }.first()
        }

    override suspend fun isIdentityBlocked(peerIdentityHash: String, identityHash: String): Boolean =
        __db.queryList("SELECT EXISTS(SELECT 1 FROM blocked_peers WHERE peerIdentityHash = ? AND identityHash = ?)", peerIdentityHash, identityHash) { it.getLong(0) != 0L }.first()

    override suspend fun getBlackholedPeers(identityHash: String): List<BlockedPeerEntity> =
        __db.queryList("SELECT * FROM blocked_peers WHERE identityHash = ? AND isBlackholeEnabled = 1", identityHash, read = ::__readBlockedPeerEntity)

    override suspend fun unblockPeer(peerHash: String, identityHash: String) {
        __db.executeUpdate("DELETE FROM blocked_peers WHERE peerHash = ? AND identityHash = ?", peerHash, identityHash)
    }

    override suspend fun unblockIdentity(peerIdentityHash: String, identityHash: String) {
        __db.executeUpdate("DELETE FROM blocked_peers WHERE peerIdentityHash = ? AND identityHash = ?", peerIdentityHash, identityHash)
    }

    override suspend fun setBlackholeEnabled(peerHash: String, identityHash: String, enabled: Boolean) {
        __db.executeUpdate("UPDATE blocked_peers SET isBlackholeEnabled = ? WHERE peerHash = ? AND identityHash = ?", enabled, peerHash, identityHash)
    }

    override suspend fun insertIdentityBlockWithAliases(entities: List<BlockedPeerEntity>): Unit =
        performInTransactionSuspending(__db) { super.insertIdentityBlockWithAliases(entities) }

    private fun __readBlockedPeerEntity(_stmt: SQLiteStatement): BlockedPeerEntity =
        BlockedPeerEntity(
            _stmt.text("peerHash"), _stmt.text("identityHash"), _stmt.textOrNull("peerIdentityHash"), _stmt.textOrNull("displayName"),
            _stmt.long("blockedTimestamp"), _stmt.bool("isBlackholeEnabled"), _stmt.textOrNull("routingAspect"),
        )

    companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
