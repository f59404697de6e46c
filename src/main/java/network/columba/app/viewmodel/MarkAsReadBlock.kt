package network.columba.app.viewmodel

import android.util.Log
import network.columba.app.rns.api.util.hexToBytes

/**
 * Marks conversation(s) as read for a specific destination. When threads are enabled,
 * marks the selected thread as read, or the main thread if none is selected.
 * When disabled, marks the whole conversation.
 */
internal suspend fun MessagingViewModel.markAsReadBlock(destinationHash: String) {
    // Errors from any branch are logged and not rethrown to the caller.
    try {
        if (threadsEnabled.value) {
            val threadId = _selectedThread.value
            if (threadId != null) {
                // The selected thread id is held as a hex string, while the repository expects
                // bytes.
                conversationRepository.markThreadAsRead(destinationHash, threadId.hexToBytes())
            } else {
                conversationRepository.markMainAsRead(destinationHash)
            }
        } else {
            conversationRepository.markConversationAsRead(destinationHash)
        }
    } catch (e: Exception) {
        Log.e("MessagingViewModel", "Error marking conversation as read", e)
    }
}
