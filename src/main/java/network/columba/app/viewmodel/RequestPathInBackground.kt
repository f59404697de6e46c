package network.columba.app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Asks for a path to the contact's destination without blocking the caller.
 */
internal fun ContactsViewModel.requestPathInBackground(destinationHash: String) {
    // Runs in viewModelScope, so the request is cancelled once the view model is cleared.
    viewModelScope.launch {
        identityResolutionManager.requestPathForContact(destinationHash)
    }
}
