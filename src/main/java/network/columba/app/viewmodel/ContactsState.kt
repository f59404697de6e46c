package network.columba.app.viewmodel

/**
 * UI state for the contacts screen.
 */
data class ContactsState(
    val groupedContacts: ContactGroups = ContactGroups(relay = null, pinned = emptyList(), all = emptyList()),
    val isLoading: Boolean = true,
)
