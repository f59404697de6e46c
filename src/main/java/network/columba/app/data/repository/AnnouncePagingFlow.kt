/*
 * Presents a paging stream of enriched announces as a paging stream of Announce, and does no work
 * until it is collected.
 */
package network.columba.app.data.repository

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.model.EnrichedAnnounce

internal class AnnouncePagingFlow(
    private val source: Flow<PagingData<EnrichedAnnounce>>,
    private val repository: AnnounceRepository,
) : Flow<PagingData<Announce>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Announce>>) {
        // Each collect call subscribes to the source again, wrapping the caller's collector
        // together with the repository.
        source.collect(AnnouncePagingCollector(collector, repository))
    }
}
