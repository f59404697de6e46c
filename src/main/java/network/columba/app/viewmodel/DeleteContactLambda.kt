/*
 * Deletes a contact by destination hash in a coroutine on the view model's scope, so the call
 * returns at once.
 */
package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Delete contact.
 */
fun ContactsViewModel.deleteContact(destinationHash: String) {
    viewModelScope.launch {
        try {
            contactRepository.deleteContact(destinationHash)
            Log.d("ContactsViewModel", "Deleted contact: $destinationHash")
        } catch (e: Exception) {
            // Errors are logged, not rethrown.
            Log.e("ContactsViewModel", "Failed to delete contact: $destinationHash", e)
        }
    }
}
