package network.columba.app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import network.columba.app.rns.api.model.CallState

/**
 * Handles call-state transitions emitted by the view model's call state.
 *
 * Manages side effects that depend on the current call state such as
 * starting/stopping the duration timer, refreshing audio routes, and
 * resetting ephemeral state when a call ends.
 */
internal class CallStateCollector private constructor(
    private val callViewModel: CallViewModel?,
    private val messagingViewModel: MessagingViewModel?,
) : FlowCollector<CallState> {
    constructor(viewModel: CallViewModel) : this(viewModel, null)

    /** For a conversation: a call taking the microphone cancels the voice message being recorded. */
    constructor(messagingViewModel: MessagingViewModel) : this(null, messagingViewModel)

    /**
     * Each emitted state is handled by exactly one branch below; only Ended and Idle reset the
     * view model's call state.
     */
    override suspend fun emit(state: CallState) {
        if (messagingViewModel != null) {
            if (callUsesMicrophone(state)) {
                messagingViewModel.voiceRecordingStartJob?.cancel()
                withContext(Dispatchers.IO) { messagingViewModel.cancelActiveVoiceRecording() }
            }
            return
        }
        val viewModel = callViewModel ?: return
        when (state) {
            is CallState.Connecting -> {
                viewModel._isConnecting.value = true
            }
            is CallState.Active -> {
                viewModel._isConnecting.value = false
                viewModel.startDurationTimer()
                viewModel.refreshAudioRoutes()
                viewModel.startAudioRouteRefresh()
            }
            is CallState.Ended, CallState.Idle -> {
                // Ended and Idle share one reset, so a later call starts with zero duration, no
                // connecting flag and no audio routes.
                viewModel.durationTimerJob?.cancel()
                // Dropping the reference means no cancelled job is held between calls.
                viewModel.durationTimerJob = null
                viewModel.stopAudioRouteRefresh()
                viewModel._callDuration.value = 0
                viewModel._isConnecting.value = false
                viewModel._audioRoutes.value = emptyList()
            }
            else -> {
                // Other states only clear the connecting flag; they start or stop nothing.
                viewModel._isConnecting.value = false
            }
        }
    }
}
