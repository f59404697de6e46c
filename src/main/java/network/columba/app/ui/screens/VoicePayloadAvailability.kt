/*
 * Works out whether the message in reaction mode has a voice payload and stores the answer in
 * Compose state.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import network.columba.app.ui.model.AudioAttachmentUi
import network.columba.app.viewmodel.MessagingViewModel

private suspend fun loadVoicePayloadAvailability(
    overlayVoiceAttachment: AudioAttachmentUi?,
    viewModel: MessagingViewModel,
    reactionModeState: MessagingViewModel.ReactionModeState,
    voicePayloadAvailableState: MutableState<Boolean>,
) {
    // With no overlay voice attachment, the view model is never queried and availability is false.
    val hasVoicePayload =
        if (overlayVoiceAttachment == null) {
            false
        } else {
            viewModel.isVoicePayloadAvailable(reactionModeState.messageId)
        }
    // The state is written only once the suspend check has finished, so readers see only the final
    // result.
    voicePayloadAvailableState.value = hasVoicePayload
}
