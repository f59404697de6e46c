/*
 * Callable that flips one conversation's card between expanded and collapsed, keyed by peer hash.
 */
package network.columba.app.ui.screens

import network.columba.app.data.repository.Conversation
import network.columba.app.viewmodel.ChatsViewModel
import network.columba.app.viewmodel.setCardExpanded

private class ToggleCardExpanded(
    private val viewModel: ChatsViewModel,
    private val conversation: Conversation,
    private val isCardExpanded: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Sends the negation of the flag captured at construction, so true becomes false.
        viewModel.setCardExpanded(conversation.peerHash, !isCardExpanded)
    }
}
