/*
 * Launches a coroutine in the view model's scope that passes a destination hash, public key and
 * optional nickname to the contact repository, returning before the add finishes.
 */
package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Manually add a new contact.
 */
fun ContactsViewModel.addContactManually(
    destinationHash: String,
    publicKey: ByteArray,
    customNickname: String?,
) {
    viewModelScope.launch {
        try {
            contactRepository.addContactManually(destinationHash, publicKey, customNickname)
            Log.d("ContactsViewModel", "Added contact manually: $destinationHash")
        } catch (e: Exception) {
            // Any exception from the repository is only logged, so the caller never learns that
            // the add failed.
            Log.e("ContactsViewModel", "Failed to add contact manually: $destinationHash", e)
        }
    }
}
