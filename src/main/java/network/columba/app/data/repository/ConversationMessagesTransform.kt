/*
 * Picks a message source for one peer depending on whether a local identity exists, then forwards
 * every list that source emits to the receiving collector.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

import network.columba.app.data.db.entity.LocalIdentityEntity

// Emits an empty list while no identity is present, otherwise the conversation's mapped messages.
suspend fun FlowCollector<List<Message>>.transformMessages(
    identity: LocalIdentityEntity?,
    peerHash: String,
    repository: ConversationRepository,
) {
    val flow: Flow<List<Message>> =
        if (identity == null) {
            // Emits exactly one empty list and then completes.
            flowOf(emptyList())
        } else {
            // The query is keyed on both the peer hash and the identity's hash.
            MessageEntityMappingFlow(
                repository.messageDao.getMessagesForConversation(peerHash, identity.identityHash),
                repository
            )
        }
    emitAll(flow)
}
