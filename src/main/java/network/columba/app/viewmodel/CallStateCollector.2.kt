package network.columba.app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import network.columba.app.rns.api.model.CallState

// Stops a pending or active voice recording once a call takes the microphone.
internal class CallStateCollector(
    private val messagingViewModel: MessagingViewModel,
) : FlowCollector<CallState> {
    override suspend fun emit(state: CallState) {
        if (callUsesMicrophone(state)) {
            // The pending start is cancelled first so a recording cannot begin after the active
            // one is stopped.
            messagingViewModel.voiceRecordingStartJob?.cancel()
            // Stopping the recording runs on the IO dispatcher.
            withContext(Dispatchers.IO) { messagingViewModel.cancelActiveVoiceRecording() }
        }
    }
}
