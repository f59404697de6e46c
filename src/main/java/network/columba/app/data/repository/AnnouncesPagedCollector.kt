package network.columba.app.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.model.EnrichedAnnounce

/**
 * Collector that maps paged EnrichedAnnounce to paged Announce.
 */
class AnnouncesPagedCollector(
    private val collector: FlowCollector<PagingData<Announce>>,
    private val repository: AnnounceRepository,
) : FlowCollector<PagingData<EnrichedAnnounce>> {
    override suspend fun emit(value: PagingData<EnrichedAnnounce>) {
        // PagingData.map is lazy: toAnnounce runs per item as pages load, not when this value is
        // emitted.
        collector.emit(value.map { repository.toAnnounce(it) })
    }
}
