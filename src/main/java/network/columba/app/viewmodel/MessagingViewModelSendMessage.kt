/*
 * Sends the message being composed in a conversation, as a suspending extension on
 * MessagingViewModel. It first takes a snapshot of the selected image, file attachments, voice
 * recording, thread state and reply state. Next it reads the voice file off the main thread and
 * stops if the combined attachment size is over the limit. It then hands the sanitized text and
 * attachments to executeLxmfSend. The finally block clears both sending flags on every exit,
 * including early returns and caught errors.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.columba.app.R
import network.columba.app.util.FileUtils

internal suspend fun MessagingViewModel.sendMessageCoroutine(
    destinationHash: String,
    content: String,
) {
    try {
        val imageData = _selectedImageData.value
        val imageFormat = _selectedImageFormat.value
        val fileAttachments = _selectedFileAttachments.value
        val currentVoiceRecordingState = voiceMessageRecorder.state.value
        val selectedVoiceRecording = currentVoiceRecordingState.selectedRecording
        val selectedVoiceMode = currentVoiceRecordingState.selectedFormat?.wireMode
        val activeThreadId = hexToBytesOrNull(activeThreadHex.value)
        // A pending thread root is kept only when the active thread hex parses to bytes, so a root
        // left over from an earlier state is not used.
        val requestedThreadRoot = _pendingThreadRoot.value.takeIf { activeThreadId != null }

        // A kept thread root takes precedence over a pending reply as the message being replied
        // to.
        val replyToMessageId = requestedThreadRoot ?: _pendingReplyTo.value?.id
        val selectedVoiceAudioData =
            selectedVoiceRecording?.let { recording ->
                withContext(Dispatchers.IO) {
                    // readBytes blocks, so it runs on the IO dispatcher.
                    recording.file.readBytes()
                }
            }

        // The sizes are summed as Long so large files cannot overflow Int. For example, a 10-byte
        // image plus 20 bytes of files and no voice clip gives 30.
        val totalAttachmentBytes = (imageData?.size?.toLong() ?: 0L) +
            fileAttachments.sumOf { it.sizeBytes.toLong() } +
            (selectedVoiceAudioData?.size?.toLong() ?: 0L)
        // Combined attachment payload may not exceed 32 MiB
        if (totalAttachmentBytes > FileUtils.MAX_FILE_SIZE_BYTES) {
            Log.w(
                "MessagingViewModel",
                "Attachment payload too large to send: $totalAttachmentBytes bytes (max 33554432)",
            )
            _fileAttachmentError.emit(
                UiMessage.Text(
                    R.string.attachment_too_large_to_send,
                    listOf(
                        formatBytesHelper(totalAttachmentBytes),
                        formatBytesHelper(FileUtils.MAX_FILE_SIZE_BYTES),
                    ),
                ),
            )
            return@sendMessageCoroutine
        }

        // Validate and get prepared content
        val preparedContent =
            validateAndSanitizeContent(content, imageData, fileAttachments, selectedVoiceAudioData)
                ?: return@sendMessageCoroutine

        // isThreadReply is true only when a thread root survived the active-thread check.
        executeLxmfSend(
            destinationHash = destinationHash,
            content = preparedContent,
            originalContent = content,
            imageData = imageData,
            imageFormat = imageFormat,
            fileAttachments = fileAttachments,
            replyToMessageId = replyToMessageId,
            selectedVoiceAudio = selectedVoiceAudioData,
            selectedVoiceMode = selectedVoiceMode,
            selectedVoiceRecording = selectedVoiceRecording,
            activeThreadId = activeThreadId,
            isThreadReply = requestedThreadRoot != null,
            pendingThreadRoot = requestedThreadRoot,
        )
    } catch (e: Exception) {
        // Failures are only logged and are not rethrown.
        Log.e("MessagingViewModel", "Error sending message", e)
    } finally {
        _isSending.value = false
        sendInProgress.set(false)
    }
}
