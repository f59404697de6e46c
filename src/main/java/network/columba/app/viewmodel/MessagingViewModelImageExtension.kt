/*
 * Looks up a stored message by id and returns the file extension from its image metadata. It falls
 * back to "bin" when the message is missing, has no metadata, or any step throws.
 */
package network.columba.app.viewmodel

import android.util.Log
import network.columba.app.data.repository.ConversationRepository
import network.columba.app.ui.model.getImageMetadata

internal suspend fun loadImageExtension(
    conversationRepository: ConversationRepository,
    messageId: String
): String =
    try {
        val message = conversationRepository.getMessageById(messageId)
        if (message == null) {
            "bin"
        } else {
            val imageMetadata = getImageMetadata(message.fieldsJson)
            // The metadata pair holds the mime type first and the extension second.
            imageMetadata?.second ?: "bin"
        }
    } catch (e: Exception) {
        Log.e("MessagingViewModel", "Failed to get image extension", e)
        "bin"
    }
