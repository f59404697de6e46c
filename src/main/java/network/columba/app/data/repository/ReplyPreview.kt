package network.columba.app.data.repository

/**
 * Reply preview data for displaying quoted message content.
 */
data class ReplyPreview(
    val messageId: String,
    val senderName: String,
    val contentPreview: String,
    val hasImage: Boolean,
    val hasFileAttachment: Boolean,
    val firstFileName: String?,
)
