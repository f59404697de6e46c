package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps the values of [flow] (a `Boolean?` flow, or the `Preferences` source) to booleans. */
class MappedBooleanFlow<T>(
    private val flow: Flow<T>,
    private val mappedBooleanCollector: (FlowCollector<Boolean>) -> FlowCollector<T>,
) : Flow<Boolean> {
    /**
     * Each collection re-collects the upstream flow through a fresh collector from mappedBooleanCollector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(mappedBooleanCollector(collector))
    }
}
