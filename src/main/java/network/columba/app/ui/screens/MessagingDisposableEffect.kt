/*
 * Acts as a Compose DisposableEffect cleanup result: when the effect leaves composition, it
 * detaches the lifecycle observer, then closes voice playback, then asks the view model to cancel
 * any active recording, in that order.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import network.columba.app.audio.VoiceMessagePlayer
import network.columba.app.viewmodel.MessagingViewModel
import network.columba.app.viewmodel.requestCancelActiveVoiceRecording

class MessagingDisposableEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val voicePlayer: VoiceMessagePlayer,
    private val viewModel: MessagingViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        // Removing the observer first means no further lifecycle callbacks reach it while the
        // player and the recording are being torn down.
        lifecycleOwner.lifecycle.removeObserver(observer)
        // Release the playback player resources.
        voicePlayer.close()
        // Stop any active recording when the conversation screen leaves
        // composition.
        viewModel.requestCancelActiveVoiceRecording()
    }
}
