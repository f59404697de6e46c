package network.columba.app.viewmodel

import android.util.Log

import java.util.concurrent.CancellationException

import network.columba.app.ui.model.AudioAttachmentMode
import network.columba.app.ui.model.parseAudioAttachment

/**
 * Loads the voice payload of a message by its ID and reports whether it is
 * non-empty. Failures are logged and yield `false`; cancellation is rethrown.
 */
private class VoicePayloadProbe(
    private val viewModel: MessagingViewModel,
    private val messageId: String,
) {
    suspend operator fun invoke(): Boolean = try {
        // A missing message or an UNSUPPORTED mode yields null, so no bytes are loaded.
        val messageFields = viewModel.conversationRepository.getMessageById(messageId)
            ?.let { parseAudioAttachment(it.fieldsJson) }
            ?.takeIf { it.mode != AudioAttachmentMode.UNSUPPORTED }
        val bytes = messageFields?.let { viewModel.audioAttachmentLoader.loadBytes(it) }
        // A zero-length payload counts as absent.
        bytes != null && bytes.isNotEmpty()
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not swallowed by the generic handler below.
        throw e
    } catch (e: Exception) {
        Log.e("MessagingViewModel", "Failed to probe voice payload for message $messageId", e)
        false
    }
}
