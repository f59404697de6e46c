package network.columba.app.data.db.entity

import androidx.room.Entity

/** Row of the "conversations" table: one per peer and local identity. */
@Entity(tableName = "conversations", primaryKeys = ["peerHash", "identityHash"])
data class ConversationEntity(
    val peerHash: String,
    val identityHash: String,
    val peerName: String,
    val peerPublicKey: ByteArray? = null,
    val lastMessage: String,
    val lastMessageTimestamp: Long,
    val unreadCount: Int = 0,
    val lastSeenTimestamp: Long = 0,
)

