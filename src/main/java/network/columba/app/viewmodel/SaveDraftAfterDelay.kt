/*
 * Debounces draft saving: waits 500 ms, then saves the text only if the same conversation and
 * thread are still selected; errors are logged, not thrown.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.delay

internal suspend fun MessagingViewModel.saveDraftAfterDelay(
    destinationHash: String,
    threadIdHex: String?,
    text: String,
) {
    // Simple debounce
    delay(500)
    // A newer conversation selection during the wait makes this text stale, so it is dropped.
    if (_currentConversation.value != destinationHash) return
    // Verify the thread hasn't changed during the debounce window
    if (_selectedThread.value != threadIdHex) return

    try {
        conversationRepository.saveDraft(
            destinationHash,
            text,
            hexToBytesOrNull(threadIdHex),
        )
    } catch (e: Exception) {
        Log.e("MessagingViewModel", "Error saving draft", e)
    }
}
