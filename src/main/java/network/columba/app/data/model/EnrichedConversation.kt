package network.columba.app.data.model

/** A conversation row joined with the peer's best-known name and icon. */
data class EnrichedConversation(
    val peerHash: String,
    val peerName: String,
    val displayName: String,
    val peerPublicKey: ByteArray?,
    val lastMessage: String?,
    val lastMessageTimestamp: Long,
    val unreadCount: Int,
    val iconName: String?,
    val iconForegroundColor: String?,
    val iconBackgroundColor: String?,
)
