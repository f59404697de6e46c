/*
 * Resets the contact through the repository and, only if that reset succeeds, asks the identity
 * resolution manager to resolve it again, all inside the view model's coroutine scope so the
 * caller returns at once.
 */
package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Retry identity resolution for a contact.
 * Resets the contact for retry and triggers identity resolution.
 */
fun ContactsViewModel.retryIdentityResolution(destinationHash: String) {
    viewModelScope.launch {
        try {
            contactRepository
                .resetContactForRetry(destinationHash)
                .onSuccess {
                    Log.d("ContactsViewModel", "Reset contact for retry: $destinationHash")
                    identityResolutionManager.retryResolution(destinationHash)
                }.onFailure { e ->
                    Log.e("ContactsViewModel", "Failed to reset contact for retry: ${e.message}")
                }
        } catch (e: Exception) {
            // Also catches exceptions thrown inside the onSuccess block, such as from
            // retryResolution, since that block runs inline.
            Log.e("ContactsViewModel", "Error retrying identity resolution", e)
        }
    }
}
