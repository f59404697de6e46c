package network.columba.app.viewmodel

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import network.columba.app.R
import network.columba.app.ui.model.AudioAttachmentMode
import network.columba.app.ui.model.parseAudioAttachment

class MessagingViewModel {
    private suspend fun resendVoiceMessage(messageId: String) {
        try {
            val message = conversationRepository.getMessageById(messageId) ?: error("Voice message not found")
            require(message.isFromMe) { "Cannot re-send a received voice message" }
            // Only messages in a final state are re-sent, so a send still in flight is never
            // duplicated.
            require(message.status == "sent" || message.status == "delivered" || message.status == "failed") { "Voice message is still in flight" }
            val replyToMessageId = message.replyToMessageId
            // An empty thread id is sent as no thread.
            val threadId = message.threadId?.takeIf { it.isNotEmpty() }
            val attachment = parseAudioAttachment(message.fieldsJson) ?: error("Voice attachment is missing")
            require(attachment.mode != AudioAttachmentMode.UNSUPPORTED) { "Unsupported voice attachment" }
            val audioBytes = audioAttachmentLoader.loadBytes(attachment) ?: error("Voice payload is unavailable")
            require(audioBytes.isNotEmpty()) { "Voice payload is empty" }
            val (hadImage, imageBytes) = reconstructImageForRetry(message.fieldsJson)
            // A message that had an image but cannot rebuild it is rejected rather than re-sent
            // without the image.
            require(!hadImage || imageBytes != null) { "Image payload is unavailable" }
            val files =
                withContext(attachmentIoDispatcher) {
                    buildFiles(message)
                } ?: error("File payload is unavailable")
            // Files, audio and image count together, e.g. 20,000,000 + 14,000,000 bytes =
            // 34,000,000 fails the limit.
            val totalSize =
                files.sumOf { it.sizeBytes.toLong() } + audioBytes.size.toLong() + (imageBytes?.size ?: 0).toLong()
            // 32 MiB upper bound for the combined attachment payload
            require(totalSize <= 33_554_432L) { "Attachment payload is too large" }
            val activeIdentity = identityRepository.getActiveIdentitySync()
            require(activeIdentity?.identityHash == message.identityHash) { "The voice message belongs to another identity" }
            val success =
                executeLxmfSend(
                    destinationHash = message.conversationHash,
                    content = message.content,
                    outboundContent = message.content,
                    imageData = imageBytes,
                    imageFormat = imageBytes?.let { sniffImageFormat(it) },
                    files = files,
                    replyToMessageId = replyToMessageId,
                    audioBytes = audioBytes,
                    audioCodec2Mode = attachment.mode.wireValue,
                    threadId = threadId,
                )
            if (!success) {
                _fileAttachmentError.emit(UiMessage.Text(R.string.message_voice_resend_failed))
            }
        } catch (cancelled: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being logged and shown as a
            // send failure.
            throw cancelled
        } catch (exception: Exception) {
            Log.e("MessagingViewModel", "Failed to re-send voice message $messageId", exception)
            _fileAttachmentError.emit(UiMessage.Text(R.string.message_voice_resend_failed))
        } finally {
            // Runs on every exit, including cancellation and validation failures, so the sending
            // flags are always cleared.
            _isSending.value = false
            sendInProgress.set(false)
        }
    }

}
