/*
 * Callable for one conversation's menu that asks the view model to remove that conversation's peer
 * from contacts, by peer hash, and then hides the menu.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import network.columba.app.data.repository.Conversation
import network.columba.app.viewmodel.ChatsViewModel

private class RemoveFromContacts(
    private val viewModel: ChatsViewModel,
    private val conversation: Conversation,
    private val showMenu: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.removeFromContacts(conversation.peerHash)
        showMenu.value = false
    }
}
