package network.columba.app.data.db.entity

import androidx.room.Entity

/** Row of "blocked_peers": a peer blocked by one local identity. */
@Entity(tableName = "blocked_peers", primaryKeys = ["peerHash", "identityHash"])
data class BlockedPeerEntity(
    val peerHash: String,
    val identityHash: String,
    val peerIdentityHash: String? = null,
    val displayName: String? = null,
    val blockedTimestamp: Long,
    val isBlackholeEnabled: Boolean = false,
    val routingAspect: String? = null,
)
