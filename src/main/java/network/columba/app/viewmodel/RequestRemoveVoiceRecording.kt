/*
 * Asks the view model's voice message recorder to remove its selected recording, passing along
 * whichever recording the caller expected.
 */
package network.columba.app.viewmodel

import tech.solvivio.lxst.recording.RecordedAudio

internal class RequestRemoveVoiceRecording(
    private val viewModel: MessagingViewModel,
    private val expectedRecording: RecordedAudio?,
) {
    suspend operator fun invoke() {
        viewModel.voiceMessageRecorder.removeSelected(expectedRecording)
    }
}
