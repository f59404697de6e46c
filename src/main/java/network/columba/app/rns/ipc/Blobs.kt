package network.columba.app.rns.ipc

import android.os.ParcelFileDescriptor
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Writes [payload] to a file under [dir] and hands back a read-only descriptor of it; the file is
 * unlinked at once, so the data lives exactly as long as the descriptor.
 */
private fun writeBlob(dir: File, payload: Serializable): ParcelFileDescriptor {
    dir.mkdirs()
    val file = File.createTempFile("ipc", ".blob", dir)
    try {
        ObjectOutputStream(file.outputStream().buffered()).use { it.writeObject(payload) }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    } finally {
        file.delete()
    }
}

private inline fun <reified T> readBlob(pfd: ParcelFileDescriptor): T =
    ParcelFileDescriptor.AutoCloseInputStream(pfd).use { ObjectInputStream(it.buffered()).readObject() as T }

/**
 * Attachments of an outgoing message: the image, (file name, bytes) pairs and raw LXMF fields by
 * field id. They travel as a blob because they can exceed a binder transaction.
 */
data class AttachmentBlob(
    val imageData: ByteArray?,
    val imageFormat: String?,
    val fileAttachments: List<Pair<String, ByteArray>>,
    val extraFields: Map<Int, Any>,
) : Serializable {
    companion object {
        fun writeToPfd(
            dir: File,
            imageData: ByteArray?,
            imageFormat: String?,
            fileAttachments: List<Pair<String, ByteArray>>,
            extraFields: Map<Int, Any>? = null,
        ): ParcelFileDescriptor = writeBlob(dir, AttachmentBlob(imageData, imageFormat, ArrayList(fileAttachments), HashMap(extraFields.orEmpty())))

        /** A null descriptor means a message without attachments. */
        fun readFromPfd(pfd: ParcelFileDescriptor?): AttachmentBlob = pfd?.let { readBlob(it) } ?: AttachmentBlob(null, null, emptyList(), emptyMap())
    }
}

/** Fields JSON and signature evidence of an incoming message, sent beside it as a blob. */
data class FieldsBlob(
    val fieldsJson: String?,
    val signatureEvidence: ByteArray?,
) : Serializable {
    companion object {
        fun writeToPfd(dir: File, fieldsJson: String?, signatureEvidence: ByteArray?): ParcelFileDescriptor =
            writeBlob(dir, FieldsBlob(fieldsJson, signatureEvidence))

        fun readFromPfd(pfd: ParcelFileDescriptor): FieldsBlob = readBlob(pfd)
    }
}
