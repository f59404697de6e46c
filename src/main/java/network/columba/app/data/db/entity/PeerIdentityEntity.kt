package network.columba.app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of "peer_identities": a peer's public key. */
@Entity(tableName = "peer_identities")
data class PeerIdentityEntity(
    @PrimaryKey val peerHash: String,
    val publicKey: ByteArray,
    val lastSeenTimestamp: Long,
)
