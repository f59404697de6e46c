package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedBooleanFlow(
    private val flow: Flow<Boolean?>,
) : Flow<Boolean> {
    /**
     * Each collection re-collects the upstream flow through a fresh MappedBooleanCollector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(MappedBooleanCollector(collector))
    }
}
