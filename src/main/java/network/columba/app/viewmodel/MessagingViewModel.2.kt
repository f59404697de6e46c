package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessagingViewModel : ViewModel() {
    /**
     * Toggle contact status for the current peer (add or remove from contacts)
     */
    fun toggleContact(peerHash: String) {
        viewModelScope.launch {
            try {
                // Check if already a contact
                val isContact = contactRepository.hasContact(peerHash)

                if (isContact) {
                    // Just delete the contact
                    contactRepository.deleteContact(peerHash)
                    Log.d("MessagingViewModel", "Removed $peerHash from contacts")
                    _contactToggleResult.emit(ContactToggleResult.Removed)
                } else {
                    // Look up the peer's public key first to check if we have it
                    val identity = resolvePeerPublicKey(peerHash)
                    // Without a resolved key nothing is stored, and callers get
                    // IDENTITY_NOT_AVAILABLE rather than UPDATE_FAILED.
                    if (identity != null) {
                        // Add to contacts
                        contactRepository.addContactFromConversation(peerHash, identity)
                        Log.d("MessagingViewModel", "Added $peerHash to contacts from messaging")

                        // Launch path request in background - don't wait for it
                        viewModelScope.launch(Dispatchers.IO) {
                            // This runs as a separate child coroutine, so Added is emitted without
                            // waiting for it, and its exceptions are not caught by the surrounding
                            // try.
                            identityResolutionManager.requestPathForContact(peerHash)
                        }

                        _contactToggleResult.emit(ContactToggleResult.Added)
                    } else {
                        Log.e("MessagingViewModel", "Cannot add contact: public key not available for $peerHash")
                        _contactToggleResult.emit(
                            ContactToggleResult.Error(ContactToggleErrorReason.IDENTITY_NOT_AVAILABLE),
                        )
                    }
                }
            } catch (e: Exception) {
                // Any failure from the lookup, delete or add ends here as UPDATE_FAILED; the
                // attached message may be null.
                Log.e("MessagingViewModel", "Error toggling contact status", e)
                _contactToggleResult.emit(
                    ContactToggleResult.Error(ContactToggleErrorReason.UPDATE_FAILED, e.message),
                )
            }
        }
    }
}
