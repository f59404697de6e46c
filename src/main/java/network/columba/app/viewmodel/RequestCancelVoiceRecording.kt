/*
 * Cancels the voice recording, logging any thrown failure instead of rethrowing it to the caller.
 */
package network.columba.app.viewmodel

import android.util.Log

@Suppress("TooGenericExceptionCaught")
internal fun MessagingViewModel.requestCancelVoiceRecording() {
    runCatching { cancelVoiceRecording() }
        .onFailure { error ->
            Log.e("MessagingViewModel", "Unable to cancel voice recording", error)
        }
}
