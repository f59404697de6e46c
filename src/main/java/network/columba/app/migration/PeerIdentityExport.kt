/*
 * Holds a peer's hash, public key and last-seen timestamp as a kotlinx.serialization record, so it
 * can be encoded and decoded with its generated serializer.
 */
package network.columba.app.migration

import kotlinx.serialization.Serializable

@Serializable
data class PeerIdentityExport(
    val peerHash: String,
    val publicKey: String,
    val lastSeenTimestamp: Long,
)
