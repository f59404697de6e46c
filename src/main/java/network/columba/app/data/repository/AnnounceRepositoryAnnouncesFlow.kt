/*
 * Maps each list emitted by the wrapped flow into a list of Announce, converting every element
 * when collected, so each upstream list yields one output list of the same size and order.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.model.EnrichedAnnounce

internal class AnnounceRepositoryAnnouncesFlow(
    private val flow: Flow<List<EnrichedAnnounce>>,
    private val repository: AnnounceRepository,
) : Flow<List<Announce>> {
    override suspend fun collect(collector: FlowCollector<List<Announce>>) {
        flow.collect { enrichedList ->
            val announceList =
                enrichedList.map { enriched ->
                    repository.run {
                        // run makes the repository an implicit receiver, so toAnnounce can resolve
                        // to an extension declared inside AnnounceRepository.
                        enriched.toAnnounce()
                    }
                }
            collector.emit(announceList)
        }
    }
}
