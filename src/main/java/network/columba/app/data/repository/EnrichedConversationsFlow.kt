/*
 * Wraps a flow of enriched rows as a flow of Conversation lists. Nothing runs until collect is
 * called, and each collection starts a new collection of the source through a fresh
 * EnrichedConversationsCollector.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.db.entity.LocalIdentityEntity
import network.columba.app.data.model.EnrichedConversation

/**
 * Flow that transforms enriched database rows into domain Conversation objects.
 */
internal class EnrichedConversationsFlow(
    private val source: Flow<List<EnrichedConversation>>,
    private val identity: LocalIdentityEntity,
    private val repository: ConversationRepository,
) : Flow<List<Conversation>> {
    /**
     * The source's emissions, completion and failures pass straight through to the caller's
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<List<Conversation>>) {
        source.collect(
            EnrichedConversationsCollector(
                downstream = collector,
                identity = identity,
                repository = repository,
            ),
        )
    }
}
