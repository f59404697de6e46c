/*
 * Presents a flow of enriched-announce lists as a flow of announce lists, converting only while a
 * collector is collecting.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.model.EnrichedAnnounce

/**
 * Flow that maps EnrichedAnnounce to Announce.
 */
class AnnouncesByTypesFlow(
    private val flow: Flow<List<EnrichedAnnounce>>,
    private val repository: AnnounceRepository,
) : Flow<List<Announce>> {
    override suspend fun collect(collector: FlowCollector<List<Announce>>) {
        // Each collect call gives the caller's collector a new wrapper, so separate collections
        // share no state.
        flow.collect(AnnouncesByTypesCollector(collector, repository))
    }
}
