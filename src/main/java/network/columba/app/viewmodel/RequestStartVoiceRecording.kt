/*
 * Starts a voice recording through the view model, logging ordinary exceptions and linkage errors
 * from codec setup instead of letting them escape.
 */
package network.columba.app.viewmodel

import android.util.Log
import network.columba.app.audio.VoiceMessageFormat
import java.util.concurrent.CancellationException

internal class RequestStartVoiceRecording(
    private val viewModel: MessagingViewModel,
    private val format: VoiceMessageFormat,
    private val maxDurationMillis: Long,
) {
    suspend operator fun invoke() {
        try {
            viewModel.startVoiceRecording(format, maxDurationMillis)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Log.e("MessagingViewModel", "Unable to start voice recording", error)
        } catch (error: LinkageError) {
            Log.e("MessagingViewModel", "Unable to initialize voice recording codec", error)
        }
    }
}
