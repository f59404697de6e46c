package network.columba.app.viewmodel

import android.util.Log

/**
 * Re-drives a failed message. If that fails, the message is marked
 * "failed" again. The in-progress marker is always cleared.
 */
suspend fun MessagingViewModel.retryFailedMessage(messageId: String) {
    try {
        reDriveMessage(messageId)
    } catch (e: Exception) {
        Log.e("MessagingViewModel", "Error retrying message", e)
        // A failure to restore the status is only logged, so that exception never leaves this
        // function.
        try {
            conversationRepository.updateMessageStatus(messageId, "failed")
        } catch (e: Exception) {
            Log.e("MessagingViewModel", "Error restoring failed status", e)
        }
    } finally {
        // Runs whether or not the retry succeeded.
        retriesInProgress.remove(messageId)
    }
}
