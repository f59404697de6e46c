/*
 * Receives each list of enriched rows from the source flow and logs its size with a shortened
 * identity hash. It then emits one Conversation list, built by repository.toConversation in row
 * order, to the downstream collector.
 */
package network.columba.app.data.repository

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.db.entity.LocalIdentityEntity
import network.columba.app.data.model.EnrichedConversation

/**
 * Collects enriched database rows and maps each to a domain Conversation.
 */
internal class EnrichedConversationsCollector(
    private val downstream: FlowCollector<List<Conversation>>,
    private val identity: LocalIdentityEntity,
    private val repository: ConversationRepository,
) : FlowCollector<List<EnrichedConversation>> {
    override suspend fun emit(value: List<EnrichedConversation>) {
        Log.d(
            "ConversationRepository",
            "getConversations: Loaded ${value.size} " +
                "conversations for identity ${identity.identityHash.take(8)}",
        )
        // An empty input list becomes an empty emitted list rather than a skipped emission.
        downstream.emit(value.map { enriched -> repository.toConversation(enriched) })
    }
}
