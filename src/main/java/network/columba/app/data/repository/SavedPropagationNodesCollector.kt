/*
 * Turns each emitted list of enriched announces into a list of Announce and passes it on to the
 * wrapped downstream collector, one emission for each one received.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.data.model.EnrichedAnnounce

/**
 * Flow collector that transforms enriched announces.
 */
class SavedPropagationNodesCollector(
    private val downstream: FlowCollector<List<Announce>>,
    private val repository: AnnounceRepository,
) : FlowCollector<List<EnrichedAnnounce>> {
    override suspend fun emit(value: List<EnrichedAnnounce>) {
        // The mapping keeps order and size, so an empty list is forwarded as empty; if toAnnounce
        // throws, nothing is emitted for that list.
        downstream.emit(value.map { repository.toAnnounce(it) })
    }
}
