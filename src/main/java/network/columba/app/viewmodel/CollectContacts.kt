/*
 * Copies every enriched contact list emitted by the contact repository into the settings state,
 * replacing the previous list.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun SettingsViewModel.collectContacts() {
    contactRepository.enrichedContacts.collect { contacts ->
        _state.update { it.copy(contacts = contacts) }
    }
}
