package network.columba.app.data.repository

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.data.model.EnrichedAnnounce

class TopPropagationNodesCollector<T>(
    private val downstream: FlowCollector<List<Announce>>,
    private val repository: AnnounceRepository,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Callers must send lists of EnrichedAnnounce. Any other value throws ClassCastException
        // here.
        val enrichedList: List<EnrichedAnnounce> = value as List<EnrichedAnnounce>
        // Keeps order and size, so an empty list is passed on as an empty list.
        val result: List<Announce> = enrichedList.map { enriched -> repository.toAnnounce(enriched) }
        downstream.emit(result)
    }
}
