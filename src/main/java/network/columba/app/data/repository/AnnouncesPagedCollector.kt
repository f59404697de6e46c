/*
 * Collectors that turn upstream emissions into announces through the repository before passing
 * them downstream: two handle paged data and one handles loosely typed lists.
 */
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
        // PagingData.map converts items as pages load, not all at once, so toAnnounce runs for
        // each item only when it is needed.
        collector.emit(value.map { repository.toAnnounce(it) })
    }
}

/** Maps each page of enriched announces to announces. */
internal class AnnouncePagingCollector(
    private val collector: FlowCollector<PagingData<Announce>>,
    private val repository: AnnounceRepository,
) : FlowCollector<PagingData<EnrichedAnnounce>> {
    override suspend fun emit(value: PagingData<EnrichedAnnounce>) {
        collector.emit(value.map { repository.toAnnounce(it) })
    }
}

/** Maps each emitted list (of enriched announces or announce rows) to announces. */
class AnnounceSearchCollector(
    private val collector: FlowCollector<List<Announce>>,
    private val repository: AnnounceRepository,
) : FlowCollector<Any?> {
    /**
     * A value that is not a list, including null, still sends an empty list downstream. Elements
     * of other types are skipped, so a list of an enriched announce, a string and an entity yields
     * two announces.
     */
    override suspend fun emit(value: Any?) {
        collector.emit(
            (value as? List<*>).orEmpty().mapNotNull {
                when (it) {
                    is EnrichedAnnounce -> repository.toAnnounce(it)
                    is network.columba.app.data.db.entity.AnnounceEntity -> repository.toAnnounce(it)
                    else -> null
                }
            },
        )
    }
}

/**
 * This is a second name for the same class, not a separate type.
 */
typealias LinkedAnnouncesCollector = AnnounceSearchCollector
