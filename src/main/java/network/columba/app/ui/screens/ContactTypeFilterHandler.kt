package network.columba.app.ui.screens

import network.columba.app.rns.api.model.NodeType
import network.columba.app.viewmodel.ContactsViewModel

/**
 * Updates the contact type filter with the selected node types.
 */
internal class ContactTypeFilterHandler(
    private val viewModel: ContactsViewModel,
) : (Set<NodeType>) -> Unit {
    override fun invoke(types: Set<NodeType>) {
        // Forwards the whole selected set each time, including an empty set.
        viewModel.updateSelectedContactTypes(types)
    }
}
