/*
 * Adapts a downstream collector of announces so it can take lists of enriched announces,
 * converting each element through the repository before forwarding.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.model.EnrichedAnnounce

class AnnouncesByTypesCollector(
    private val collector: FlowCollector<List<Announce>>,
    private val repository: AnnounceRepository,
) : FlowCollector<List<EnrichedAnnounce>> {
    override suspend fun emit(value: List<EnrichedAnnounce>) {
        collector.emit(value.map { repository.toAnnounce(it) })
    }
}
