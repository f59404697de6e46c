/*
 * Wraps an upstream flow so that mapping to Conversation runs only while it is collected. Each
 * collection gets a fresh SearchConversationsMappedCollector around the caller's collector.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.model.EnrichedConversation

/**
 * Flow implementation for lazy mapping.
 * Maps EnrichedConversation to Conversation lazily during collection.
 */
internal class SearchConversationsMappedFlow(
    private val upstream: Flow<List<EnrichedConversation>>,
    private val repository: ConversationRepository,
) : Flow<List<Conversation>> {
    override suspend fun collect(collector: FlowCollector<List<Conversation>>) {
        // Suspends until upstream completes; exceptions from upstream or toConversation reach the
        // caller.
        upstream.collect(SearchConversationsMappedCollector(collector, repository))
    }
}
