/*
 * Callable for one conversation's menu that hands the whole conversation to the view model to save
 * as a contact, then hides the menu.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import network.columba.app.data.repository.Conversation
import network.columba.app.viewmodel.ChatsViewModel

private class SaveToContacts(
    private val viewModel: ChatsViewModel,
    private val conversation: Conversation,
    private val showMenu: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.saveToContacts(conversation)
        showMenu.value = false
    }
}
