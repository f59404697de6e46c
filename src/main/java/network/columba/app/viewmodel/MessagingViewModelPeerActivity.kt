package network.columba.app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.columba.app.data.db.entity.PeerActivityEntity

/**
 * Observes activity for the given peer, emitting null first until the link manager delivers an entry.
 */
internal suspend fun MessagingViewModel.peerActivity(peerHash: String): Flow<PeerActivityEntity?> =
    flow {
        // Emits null first so collectors get a value before the link manager delivers any entry.
        emit(null)
        conversationLinkManager
            .observePeerActivity(peerHash)
            .collect { entity -> emit(entity) }
    }
