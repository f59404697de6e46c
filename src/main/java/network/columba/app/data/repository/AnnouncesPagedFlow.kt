/*
 * Exposes a paged enriched-announce flow as a paged announce flow by wrapping each downstream
 * collector in AnnouncesPagedCollector.
 */
package network.columba.app.data.repository

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.model.EnrichedAnnounce

/**
 * Flow that maps paged EnrichedAnnounce to paged Announce.
 */
class AnnouncesPagedFlow(
    private val flow: Flow<PagingData<EnrichedAnnounce>>,
    private val repository: AnnounceRepository,
) : Flow<PagingData<Announce>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Announce>>) {
        // Each collect call collects the upstream flow through a new wrapper around the caller's
        // collector.
        flow.collect(AnnouncesPagedCollector(collector, repository))
    }
}
