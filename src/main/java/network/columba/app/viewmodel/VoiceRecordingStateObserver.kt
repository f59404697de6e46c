package network.columba.app.viewmodel

import network.columba.app.audio.VoiceMessageRecordingState
import tech.solvivio.lxst.recording.RecorderState

/**
 * Observes voice-recorder state changes and releases the recording lease whenever
 * the recorder is neither holding an active recording file nor recording.
 */
internal class VoiceRecordingStateObserver(
    private val viewModel: MessagingViewModel,
) {
    suspend fun run() {
        viewModel.voiceMessageRecorder.state.collect {
            synchronized(viewModel.voiceRecorderOperationLock) {
                // Rereads the current value under the lock instead of using the emitted item, so a
                // stale emission cannot release a lease.
                val recorderState: VoiceMessageRecordingState = viewModel.voiceMessageRecorder.state.value
                val isRecording =
                    recorderState.activeRecordingFile != null ||
                        recorderState.recorderState is RecorderState.Recording
                // Runs while the lock is still held.
                if (!isRecording) viewModel.releaseVoiceRecordingLeaseLocked()
            }
        }
    }
}
