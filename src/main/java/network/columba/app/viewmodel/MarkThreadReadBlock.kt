/*
 * Marks one thread with a peer as read through the conversation repository; any exception is
 * logged, not rethrown.
 */
package network.columba.app.viewmodel

import android.util.Log

internal suspend fun MessagingViewModel.markThreadReadBlock(
    peerHash: String,
    threadId: ByteArray,
) {
    try {
        conversationRepository.markThreadAsRead(peerHash, threadId)
    } catch (e: Exception) {
        Log.e("MessagingViewModel", "Error marking thread read", e)
    }
}
