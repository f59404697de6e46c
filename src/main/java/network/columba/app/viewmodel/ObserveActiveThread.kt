package network.columba.app.viewmodel

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Maintain active thread state for the currently viewed conversation.
 * Uses peer hash + thread pairs and only updates when a conversation is open.
 */
private suspend fun MessagingViewModel.observeActiveThread() {
    // Pairs are deduplicated, so setActive runs only when peer or thread changes; a null peer
    // leaves the manager untouched.
    combine(
        _currentConversation,
        activeThreadHex,
    ) { peerHash, thread ->
        peerHash to thread
    }.distinctUntilChanged()
        .collect { (peerHash, thread) ->
            if (peerHash != null) {
                activeConversationManager.setActive(peerHash, thread)
            }
        }
}
