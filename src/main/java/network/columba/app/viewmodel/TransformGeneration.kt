/*
 * Converts a Generation into paged announces for the collector, reading only its filter
 * parameters. When pagingTypes returns no types, the repository is skipped and one empty
 * PagingData is emitted; otherwise the repository's paged results pass through announcesMapped.
 */
package network.columba.app.viewmodel

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

import network.columba.app.data.repository.Announce
import network.columba.app.viewmodel.AnnounceStreamViewModel.Generation

internal suspend fun AnnounceStreamViewModel.transformGeneration(
    collector: FlowCollector<PagingData<Announce>>,
    generation: Generation,
) {
    val params = generation.params
    val pagingTypes = pagingTypes(params.selectedTypes, params.showAudio)
    val flow: Flow<PagingData<Announce>> = if (pagingTypes.isEmpty()) {
        flowOf(PagingData.empty())
    } else {
        // The query is trimmed and interfaces are passed by storage name, so leading or trailing
        // spaces never reach the repository.
        val upstream =
            announceRepository.getAnnouncesPaged(
                pagingTypes,
                params.query.trim(),
                params.selectedInterfaces.map { it.storageName },
            )
        upstream.announcesMapped(params.selectedTypes, params.showAudio)
    }
    collector.emitAll(flow)
}
