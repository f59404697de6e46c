package network.columba.app.migration

import kotlinx.serialization.Serializable

/**
 * Data class for exporting/importing conversations
 */
@Serializable
data class ConversationExport(
    val peerHash: String,
    val identityHash: String,
    val peerName: String,
    val peerPublicKey: String?,
    val lastMessage: String,
    val lastMessageTimestamp: Long,
    val unreadCount: Int,
    val lastSeenTimestamp: Long,
)
