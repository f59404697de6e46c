/*
 * Selects or starts a message thread for a conversation, acting only when the view model's current
 * conversation matches the destination and threads are enabled. The hex returned for a started
 * thread is kept in caller-owned mutable state.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import network.columba.app.viewmodel.MessagingViewModel
import network.columba.app.viewmodel.selectThread

internal fun threadSelectionEffect(
    destinationHash: String,
    initialThreadId: String?,
    viewModel: MessagingViewModel,
    currentConversationHash: State<String?>,
    threadsEnabled: State<Boolean>,
    startedThreadHex: MutableState<String?>,
) {
    // Returns early while the view model still points at another conversation.
    if (currentConversationHash.value != destinationHash) {
        return
    }

    if (!threadsEnabled.value) {
        return
    }

    if (initialThreadId != null) {
        // "new" starts a thread only once; later runs reselect the thread already started
        if (initialThreadId == "new") {
            val existing = startedThreadHex.value
            if (existing != null) {
                viewModel.selectThread(existing)
            } else {
                startedThreadHex.value = viewModel.startNewThread()
            }
        } else {
            // Any id other than "new" is passed straight to the view model, with no check that it
            // exists.
            viewModel.selectThread(initialThreadId)
        }
    }
}
