/*
 * Cancels the active voice recording, logging any failure rather than letting it escape to the
 * caller.
 */
package network.columba.app.viewmodel

import android.util.Log

@Suppress("TooGenericExceptionCaught")
internal fun MessagingViewModel.requestCancelActiveVoiceRecording() {
    // runCatching traps every Throwable here.
    runCatching { cancelActiveVoiceRecording() }
        .onFailure { error ->
            Log.e("MessagingViewModel", "Unable to cancel active voice recording", error)
        }
}
