/*
 * Expands one FilterParams value into Generation values and forwards all of them to the collector.
 * If countTypes finds nothing to count, a single Generation carrying null is emitted and
 * generationFlow is not called.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

import network.columba.app.viewmodel.AnnounceStreamViewModel.FilterParams
import network.columba.app.viewmodel.AnnounceStreamViewModel.Generation

internal suspend fun AnnounceStreamViewModel.transformFilterParams(
    collector: FlowCollector<Generation>,
    params: FilterParams,
) {
    val countedTypes = countTypes(params.selectedTypes, params.showAudio)
    val flow: Flow<Generation> = if (countedTypes.isEmpty()) {
        flowOf(Generation(params, null))
    } else {
        generationFlow(params, countedTypes)
    }
    collector.emitAll(flow)
}
