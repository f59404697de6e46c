package network.columba.app.ui.screens

import network.columba.app.data.model.EnrichedContact
import network.columba.app.viewmodel.ContactsViewModel

/**
 * Invokes deleteContact on the view model.
 */
internal class DeleteContactAction(
    private val viewModel: ContactsViewModel,
    private val contact: EnrichedContact,
) : () -> Unit {
    /**
     * Only destinationHash reaches the view model; no other field of the captured contact is used.
     */
    override fun invoke() {
        viewModel.deleteContact(contact.destinationHash)
    }
}
