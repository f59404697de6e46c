package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.viewmodel.ComposerSendResult

/**
 * Clears the composer and hides the voice controls when a send result
 * belongs to this conversation, asks for clearing, matches the current
 * text and targets the active thread.
 */
internal class ComposerSendResultCollector(
    private val destinationHash: String,
    private val messageText: MutableState<String>,
    private val currentActiveThread: State<String?>,
    private val showVoiceControls: MutableState<Boolean>,
) : FlowCollector<ComposerSendResult> {
    override suspend fun emit(result: ComposerSendResult) {
        // If the user edited the text after submitting, the text no longer matches and is kept.
        // Results for another conversation or thread also leave the composer untouched.
        val clearsComposer =
            result.destinationHash == destinationHash &&
                result.clearComposer &&
                messageText.value == result.submittedText &&
                result.threadId == currentActiveThread.value
        if (clearsComposer) {
            // Voice controls are hidden only when the composer is cleared.
            messageText.value = ""
            showVoiceControls.value = false
        }
    }
}
