/*
 * Turns one file attachment of a stored message into a content URI and MIME type that other apps
 * can open. It looks up the message through the view model's conversation repository, then reads
 * the attachment's metadata and bytes from the message's fields JSON at the given index. The bytes
 * go into an attachments folder under the app cache, and FileProvider turns that file into a URI.
 * A missing message, metadata or data, or any exception, is logged and yields null.
 */
package network.columba.app.viewmodel

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import network.columba.app.ui.model.loadFileAttachmentData
import network.columba.app.ui.model.loadFileAttachmentMetadata

/**
 * Load file attachment data and create a temporary file for sharing.
 * Returns the file URI and mime type, or null if loading failed.
 */
internal suspend fun loadFileAttachmentUri(
    model: MessagingViewModel,
    messageId: String,
    fileIndex: Int,
    context: Context,
): Pair<Uri, String>? =
    try {
        // Get the message
        val message = model.conversationRepository.getMessageById(messageId)
        if (message == null) {
            Log.e("MessagingViewModel", "Message not found: $messageId")
            null
        } else {
            // Extract file metadata
            val metadata =
                loadFileAttachmentMetadata(
                    fieldsJson = message.fieldsJson,
                    fileIndex = fileIndex,
                )
            if (metadata == null) {
                Log.e("MessagingViewModel", "Could not load file metadata for message $messageId index $fileIndex")
                null
            } else {
                // Load the actual file data
                val fileData =
                    loadFileAttachmentData(
                        fieldsJson = message.fieldsJson,
                        fileIndex = fileIndex,
                    )
                if (fileData == null) {
                    Log.e("MessagingViewModel", "Could not load file data for message $messageId index $fileIndex")
                    null
                } else {
                    // Create temporary file in cache directory
                    val cacheDir = File(context.cacheDir, "attachments")
                    // The folder is created on first use; the result of mkdirs is not checked, so
                    // if the folder is missing the write below throws and the catch returns null.
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs()
                    }

                    // Files are named by the sanitized attachment name, so a later attachment with
                    // the same name overwrites the earlier cache file.
                    val sanitizedFilename = MessagingViewModel.sanitizeFilename(metadata.filename)
                    val tempFile = File(cacheDir, sanitizedFilename)
                    tempFile.writeBytes(fileData)

                    Log.d("MessagingViewModel", "Created cache file for sharing: ${tempFile.absolutePath}")

                    // getUriForFile throws if no FileProvider with this authority covers the cache
                    // path; the catch turns that into null.
                    val authority = "${context.packageName}.fileprovider"
                    val uri = FileProvider.getUriForFile(context, authority, tempFile)

                    // The MIME type comes from the stored metadata, not from the file's contents.
                    Pair(uri, metadata.mimeType)
                }
            }
        }
    } catch (e: Exception) {
        Log.e("MessagingViewModel", "Failed to get file attachment URI", e)
        null
    }
