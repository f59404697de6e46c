package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.repository.AnnounceRepository

/**
 * Flow body for one filter generation: looks up the arrival floor for the
 * filter's types, trimmed query and interfaces, then emits it together with
 * the params.
 */
internal class GenerationCollector(
    private val params: AnnounceStreamViewModel.FilterParams,
    private val announceRepository: AnnounceRepository,
    private val typeStrings: List<String>,
) {
    suspend fun collect(collector: FlowCollector<AnnounceStreamViewModel.Generation>) {
        // Only the lookup gets the trimmed query and storage names; the emitted params still hold
        // the raw query.
        val floor =
            announceRepository.getArrivalFloor(
                destTypes = typeStrings,
                query = params.query.trim(),
                interfaceTypes = params.selectedInterfaces.map { it.storageName },
            )
        // Each generation emits exactly one value, after the floor lookup returns.
        collector.emit(AnnounceStreamViewModel.Generation(params, floor))
    }
}
