package network.columba.app.ui.model

/**
 * File transfer details attached to a message.
 *
 * @param originalMessageId Id of the message the files belong to.
 * @param filename Name of the file.
 * @param fileCount Number of files.
 * @param totalSize Total size of the files.
 */
data class PendingFileInfo(
    val originalMessageId: String,
    val filename: String,
    val fileCount: Int,
    val totalSize: Long,
)
