package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.ui.model.ThreadComposerPrefill
import network.columba.app.viewmodel.MessagingViewModel

/**
 * Runs inside the [androidx.compose.runtime.LaunchedEffect] body in [MessagingScreen]. Appends pending composer
 * text only for the thread in [MessagingViewModel.selectedThread], then calls [viewModel.onDraftTextChanged].
 */
internal suspend fun collectThreadComposerPrefill(
    viewModel: MessagingViewModel,
    messageText: MutableState<String>,
) {
    viewModel.threadComposerPrefill.collect { prefill ->
        if (viewModel.selectedThread.value != prefill.threadIdHex) return@collect
        val merged =
            when {
                // A blank draft is replaced outright. Otherwise trailing whitespace is trimmed so
                // exactly one newline separates the texts, e.g. "hi \n" plus "ok" gives "hi\nok".
                messageText.value.isBlank() -> prefill.text
                else -> messageText.value.trimEnd() + "\n" + prefill.text
            }
        messageText.value = merged
        // The view model receives the same merged string just stored.
        viewModel.onDraftTextChanged(merged)
    }
}
