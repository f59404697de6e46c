/*
 * Deletes one contact by its destination hash through the contacts view model, wrapped as a
 * no-argument callback the UI can invoke.
 */
package network.columba.app.ui.screens

import network.columba.app.data.model.EnrichedContact
import network.columba.app.viewmodel.ContactsViewModel
import network.columba.app.viewmodel.deleteContact

internal class DeleteContactAction(
    private val viewModel: ContactsViewModel,
    private val contact: EnrichedContact,
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteContact(contact.destinationHash)
    }
}
