package network.columba.app.ui.model

/**
 * Represents a file attachment by its filename and MIME type.
 */
data class FileAttachmentInfo(
    val filename: String,
    val mimeType: String,
)
