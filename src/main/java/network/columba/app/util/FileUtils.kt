package network.columba.app.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.IOException
import network.columba.app.viewmodel.UiMessage

/** Reads picked files into [FileAttachment]s and clears the app's temporary files. */
object FileUtils {
    /** Largest single file accepted as an attachment: the whole message payload limit. */
    const val MAX_FILE_SIZE_BYTES: Long = 32L * 1024 * 1024

    sealed class FileReadResult {
        data class Success(val attachment: FileAttachment) : FileReadResult()

        data class FileTooLarge(val actualSize: Long, val maxSize: Long) : FileReadResult()

        data class Error(val message: UiMessage) : FileReadResult()
    }

    fun readFileFromUriWithResult(
        context: Context,
        uri: Uri,
        maxSize: Long = MAX_FILE_SIZE_BYTES,
    ): FileReadResult {
        return try {
            val resolver = context.contentResolver
            var name: String? = null
            var declaredSize = -1L
            resolver.query(uri, null, null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    c.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let { name = c.getString(it) }
                    c.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 && !c.isNull(it) }?.let { declaredSize = c.getLong(it) }
                }
            }
            if (declaredSize > maxSize) return FileReadResult.FileTooLarge(declaredSize, maxSize)
            val input = resolver.openInputStream(uri) ?: return FileReadResult.Error(UiMessage.Raw("Cannot open $uri"))
            // Reads at most one byte past the cap, so an undeclared oversize file is caught
            // without loading it whole.
            val data = input.use { it.readNBytes((maxSize + 1).toInt()) }
            if (data.size > maxSize) return FileReadResult.FileTooLarge(maxOf(declaredSize, data.size.toLong()), maxSize)
            val filename = name ?: uri.lastPathSegment?.substringAfterLast('/') ?: "file"
            val mimeType = resolver.getType(uri) ?: "application/octet-stream"
            FileReadResult.Success(FileAttachment(filename, data, mimeType))
        } catch (e: IOException) {
            FileReadResult.Error(UiMessage.Raw(e.message ?: e.javaClass.simpleName))
        } catch (e: SecurityException) {
            FileReadResult.Error(UiMessage.Raw(e.message ?: e.javaClass.simpleName))
        }
    }

    /** Deletes staged attachments and voice temp files from the cache directory; returns the count deleted. */
    fun cleanupAllTempFiles(context: Context): Int {
        val cache = context.cacheDir ?: return 0
        var deleted = 0
        File(cache, "attachments").listFiles()?.forEach { if (it.deleteRecursively()) deleted++ }
        cache.listFiles()?.filter { it.isFile && (it.name.startsWith("voice_preview_") || it.name.startsWith("voice_message_")) }
            ?.forEach { if (it.delete()) deleted++ }
        return deleted
    }
}
