/*
 * Adapts a flow of enriched announce lists into plain Announce lists, converting each element
 * through the repository and emitting the result downstream.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.data.model.EnrichedAnnounce

class SearchAnnouncesCollector<T>(
    private val downstream: FlowCollector<List<Announce>>,
    private val repository: AnnounceRepository,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the List type is checked here; each element's type is checked when map passes it to
        // toAnnounce.
        val enrichedList: List<EnrichedAnnounce> = value as List<EnrichedAnnounce>
        downstream.emit(enrichedList.map { enriched -> repository.toAnnounce(enriched) })
    }
}
