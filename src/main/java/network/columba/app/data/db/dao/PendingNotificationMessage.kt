package network.columba.app.data.db.dao

/** Row projection with the fields of a message pending notification. */
data class PendingNotificationMessage(
    val id: String,
    val identityHash: String,
    val conversationHash: String,
    val preview: String,
    val isRead: Boolean,
    val threadId: ByteArray?,
)
