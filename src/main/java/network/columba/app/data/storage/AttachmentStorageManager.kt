/*
 * Stores attachment bytes as files in the app's private files directory, with one folder per
 * message and one file per field key. saveAttachment returns a relative path that callers keep and
 * later pass to getAttachmentFile, which resolves it under the same root.
 */
package network.columba.app.data.storage

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/** Keeps large message attachments as files under filesDir/attachments/<messageId>/. */
@Singleton
class AttachmentStorageManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * A getter, so the root is rebuilt from context.filesDir on each use.
     */
    private val root: File get() = File(context.filesDir, DIRECTORY)

    /** Writes the attachment and returns its path relative to the attachments folder. */
    fun saveAttachment(messageId: String, fieldKey: String, data: ByteArray): String {
        // mkdirs creates both the attachments folder and the message folder as needed.
        val dir = File(root, safe(messageId)).apply { mkdirs() }
        // Saving the same key again overwrites that file.
        File(dir, safe(fieldKey)).writeBytes(data)
        // Built from the same sanitised names; for example, message "a/b" with key "img 1" gives
        // "a_b/img_1".
        return "${safe(messageId)}/${safe(fieldKey)}"
    }

    /**
     * Null unless the path names a regular file whose canonical path lies under the root, so a
     * path such as "../x" yields null.
     */
    fun getAttachmentFile(relativePath: String): File? = File(root, relativePath).takeIf { it.isFile && it.canonicalPath.startsWith(root.canonicalPath) }

    /**
     * The id is sanitised exactly as on save; Kotlin's deleteRecursively also returns true when
     * the folder does not exist.
     */
    fun deleteAttachments(messageId: String): Boolean = File(root, safe(messageId)).deleteRecursively()

    /** Total bytes stored. */
    fun totalSize(): Long = root.walkTopDown().filter { it.isFile }.sumOf { it.length() }

    /**
     * Each character other than a letter, digit, dot, underscore or hyphen becomes an underscore.
     */
    private fun safe(name: String) = name.replace(Regex("[^A-Za-z0-9._-]"), "_")

    companion object {
        const val DIRECTORY = "attachments"
    }
}
