/*
 * Asks the propagation node manager to sync in a view-model coroutine, emits its result to the
 * manual sync result flow, and logs any exception instead of rethrowing it.
 */
package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Trigger manual sync from propagation node.
 */
fun MessagingViewModel.syncFromPropagationNode() {
    viewModelScope.launch {
        try {
            _manualSyncResult.emit(propagationNodeManager.triggerSync())
            Log.d("MessagingViewModel", "Manual sync triggered from MessagingScreen")
        } catch (e: Exception) {
            // If triggerSync throws, nothing is emitted, so collectors of the sync result get no
            // failure event.
            Log.e("MessagingViewModel", "Error triggering manual sync", e)
        }
    }
}
