package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.data.model.EnrichedAnnounce

class TopPropagationNodesFlow(
    private val upstream: Flow<List<EnrichedAnnounce>>,
    private val repository: AnnounceRepository,
) : Flow<List<Announce>> {
    /**
     * Each collect starts a new upstream collection, and every upstream list is converted and
     * re-emitted in order.
     */
    override suspend fun collect(collector: FlowCollector<List<Announce>>) {
        upstream.collect(
            TopPropagationNodesCollector(
                downstream = collector,
                repository = repository,
            ),
        )
    }
}
