package network.columba.app.ui.screens

import network.columba.app.data.model.EnrichedContact
import network.columba.app.viewmodel.ContactsViewModel

/**
 * Toggles pinning by destination hash; the current pin state is not passed in.
 */
private class TogglePinAction(
    private val viewModel: ContactsViewModel,
    private val contact: EnrichedContact,
) : () -> Unit {
    override fun invoke() {
        viewModel.togglePin(contact.destinationHash)
    }
}
