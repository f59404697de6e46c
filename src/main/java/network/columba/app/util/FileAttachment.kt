package network.columba.app.util

/** A file picked for sending, held in memory until the message goes out. */
data class FileAttachment(
    val filename: String,
    val data: ByteArray,
    val mimeType: String,
    val sizeBytes: Int = data.size,
) {
    override fun equals(other: Any?): Boolean =
        other is FileAttachment && filename == other.filename && mimeType == other.mimeType && data.contentEquals(other.data)

    override fun hashCode(): Int = 31 * filename.hashCode() + data.contentHashCode()
}
