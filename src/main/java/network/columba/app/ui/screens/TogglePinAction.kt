package network.columba.app.ui.screens

import network.columba.app.data.model.EnrichedContact
import network.columba.app.viewmodel.ContactsViewModel

/**
 * Toggles the pin state of a contact.
 * Delegates to [ContactsViewModel.togglePin].
 */
internal class TogglePinAction(
    private val viewModel: ContactsViewModel,
    private val contact: EnrichedContact,
) : () -> Unit {
    override fun invoke() {
        // Only the destination hash is passed, so the contact's current pin state is not read
        // here.
        viewModel.togglePin(contact.destinationHash)
    }
}
