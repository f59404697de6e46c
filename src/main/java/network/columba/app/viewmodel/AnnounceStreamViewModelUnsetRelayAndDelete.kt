/*
 * Extension on AnnounceStreamViewModel that, in viewModelScope, deletes a contact and then passes
 * autoSelectNew and the hash to propagationNodeManager.onRelayDeleted.
 */
package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Unset this peer as the active propagation relay and delete the contact.
 */
fun AnnounceStreamViewModel.unsetRelayAndDelete(
    destinationHash: String,
    autoSelectNew: Boolean,
) {
    viewModelScope.launch {
        try {
            contactRepository.deleteContact(destinationHash)
            // This runs only if deleteContact did not throw. A failure in either call is logged
            // and otherwise dropped, while cancellation is rethrown.
            propagationNodeManager.onRelayDeleted(autoSelectNew, destinationHash)
            Log.d("AnnounceStreamViewModel", "Unset relay and deleted: $destinationHash")
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("AnnounceStreamViewModel", "Failed to unset relay: $destinationHash", e)
        }
    }
}
