/*
 * Turns each list of enriched conversations from upstream into a list of plain conversations,
 * mapping every element through the repository's toConversation before forwarding the list to the
 * wrapped collector.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.model.EnrichedConversation

/**
 * Collector that delegates to repository's toConversation method.
 */
internal class SearchConversationsMappedCollector(
    private val downstream: FlowCollector<List<Conversation>>,
    private val repository: ConversationRepository,
) : FlowCollector<List<EnrichedConversation>> {
    override suspend fun emit(value: List<EnrichedConversation>) {
        val conversations = value.map { enriched ->
            repository.toConversation(enriched)
        }
        // Sends exactly one list per upstream list, in the same order and size, so an empty input
        // list is still forwarded as an empty list.
        downstream.emit(conversations)
    }
}
