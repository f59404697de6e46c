/*
 * Finalizes the current voice recording through the view model, logging any failure instead of
 * throwing it to the caller.
 */
package network.columba.app.viewmodel

import android.util.Log

internal class RequestStopVoiceRecording(
    private val viewModel: MessagingViewModel,
) {
    suspend operator fun invoke() {
        runCatching { viewModel.stopVoiceRecording() }
            .onFailure { error ->
                Log.e("MessagingViewModel", "Unable to finalize voice recording", error)
            }
    }
}
