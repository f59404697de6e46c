package network.columba.app.service

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Wrapper Flow that maps [RelayLoadState] to [RelayInfo].
 *
 * If the source state is [RelayLoadState.Loaded], extracts its relay.
 * Otherwise emits null.
 */
internal class RelayInfoMapFlow(
    private val source: Flow<RelayLoadState>,
) : Flow<RelayInfo?> {
    /**
     * Each collect call re-collects source, so nothing is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<RelayInfo?>) {
        // Every non-Loaded state becomes null, and repeated values are not deduplicated.
        source
            .map { state -> (state as? RelayLoadState.Loaded)?.relay }
            .collect(collector)
    }
}
