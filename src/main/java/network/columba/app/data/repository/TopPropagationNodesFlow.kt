/*
 * A flow of Announce lists built on top of a flow of enriched-announce lists. Conversion only
 * starts when a caller collects it, and is done by TopPropagationNodesCollector.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.data.model.EnrichedAnnounce

/**
 * Flow that transforms enriched announces into Announce entities.
 */
class TopPropagationNodesFlow(
    private val upstream: Flow<List<EnrichedAnnounce>>,
    private val repository: AnnounceRepository,
) : Flow<List<Announce>> {
    override suspend fun collect(collector: FlowCollector<List<Announce>>) {
        // Each collect call wraps its collector in a new adapter, so no state is shared between
        // collectors.
        upstream.collect(TopPropagationNodesCollector(collector, repository))
    }
}
