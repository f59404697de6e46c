/*
 * Callable bound to one conversation that puts it into the shared thread-sheet state when invoked.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import network.columba.app.data.repository.Conversation

private class OpenThreadSheet(
    private val conversation: Conversation,
    private val threadSheetConversation: MutableState<Conversation?>,
) : () -> Unit {
    override fun invoke() {
        // Overwrites any conversation already held there.
        threadSheetConversation.value = conversation
    }
}
