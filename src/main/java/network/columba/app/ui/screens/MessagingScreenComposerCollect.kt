/*
 * Collects the view model's composer send results for as long as this suspend call runs, passing
 * each one to a collector bound to this destination, message text, active thread and voice-control
 * state.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import network.columba.app.viewmodel.MessagingViewModel

internal suspend fun collectComposerSendResults(
    viewModel: MessagingViewModel,
    destinationHash: String,
    messageText: MutableState<String>,
    currentActiveThread: State<String?>,
    showVoiceControls: MutableState<Boolean>,
) {
    // Suspends until the flow completes or the caller's coroutine is cancelled.
    viewModel.composerSendResult.collect(
        ComposerSendResultCollector(
            destinationHash = destinationHash,
            messageText = messageText,
            currentActiveThread = currentActiveThread,
            showVoiceControls = showVoiceControls,
        ),
    )
}
