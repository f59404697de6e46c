package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Update the card-expanded flag for a peer.
 *
 * @param peerHash The hash of the peer
 * @param expanded Whether the card is expanded
 */
fun ChatsViewModel.setCardExpanded(
    peerHash: String,
    expanded: Boolean,
) {
    // Cancelled along with viewModelScope. Write errors are logged and swallowed, so callers get
    // no failure signal.
    viewModelScope.launch {
        try {
            settingsRepository.setChatCardExpanded(peerHash, expanded)
        } catch (e: Exception) {
            Log.e("ChatsViewModel", "Error updating card expansion state", e)
        }
    }
}
