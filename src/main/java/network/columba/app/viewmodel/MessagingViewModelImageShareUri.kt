/*
 * Turns a stored message's embedded image into a shareable content URI. It fetches the message,
 * reads the mime type and extension from its metadata, and loads the image bytes. It writes those
 * bytes to a file under the cache's attachments directory and asks FileProvider for a URI under
 * the package's ".fileprovider" authority. The result pairs that URI with the mime type, and it is
 * null when the message, metadata or bytes are missing or any step throws.
 */
package network.columba.app.viewmodel

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import network.columba.app.data.repository.ConversationRepository
import network.columba.app.ui.model.getImageMetadata
import network.columba.app.ui.model.loadImageData

internal suspend fun loadImageShareUri(
    conversationRepository: ConversationRepository,
    messageId: String,
    context: Context
): Pair<Uri, String>? =
    try {
        val message = conversationRepository.getMessageById(messageId)
        if (message == null) {
            Log.e("MessagingViewModel", "Message not found: $messageId")
            null
        } else {
            val imageMetadata = getImageMetadata(message.fieldsJson)
            if (imageMetadata == null) {
                Log.e("MessagingViewModel", "Could not get image metadata for message $messageId")
                null
            } else {
                val (mimeType, extension) = imageMetadata
                val imageData = loadImageData(message.fieldsJson)

                if (imageData == null) {
                    Log.e("MessagingViewModel", "Could not load image data for message $messageId")
                    null
                } else {
                    // Create a temporary file in cache/attachments directory
                    val cacheDir = File(context.cacheDir, "attachments")
                    if (!cacheDir.exists()) {
                        // The result of mkdirs is ignored; if the directory still can't be made,
                        // writeBytes throws and the catch below returns null.
                        cacheDir.mkdirs()
                    }

                    val timestamp = System.currentTimeMillis()
                    val filename = "image_$timestamp.$extension"
                    val file = File(cacheDir, filename)
                    file.writeBytes(imageData)
                    Log.d("MessagingViewModel", "Created cache file for sharing: ${file.absolutePath}")

                    // Get URI via FileProvider for sharing
                    val authority = "${context.packageName}.fileprovider"
                    val uri =
                        FileProvider
                            .getUriForFile(context, authority, file)
                    Pair(uri, mimeType)
                }
            }
        }
    } catch (e: Exception) {
        Log.e("MessagingViewModel", "Failed to get image share URI", e)
        null
    }
