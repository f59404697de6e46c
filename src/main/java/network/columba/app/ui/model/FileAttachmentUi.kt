package network.columba.app.ui.model

/**
 * Represents a file attachment for display in the UI.
 */
data class FileAttachmentUi(
    val filename: String,
    val sizeBytes: Int,
    val mimeType: String,
    /** Index of the attachment */
    val index: Int,
)
