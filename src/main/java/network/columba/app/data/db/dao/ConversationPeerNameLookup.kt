package network.columba.app.data.db.dao

/** Peer name found in a conversation row (DISTINCT peerHash, peerName). */
data class ConversationPeerNameLookup(
    val peerHash: String,
    val peerName: String,
)
