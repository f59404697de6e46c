package network.columba.app.data.db.dao

/**
 * Compact projection of a message row, holding only the columns needed for a reply preview.
 */
data class ReplyPreviewEntity(
    val id: String,
    val content: String,
    val isFromMe: Boolean,
    val fieldsJson: String?,
    val conversationHash: String,
)
