package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedBooleanFlowAlt(
    private val flow: Flow<Boolean?>,
    private val mappedBooleanAltCollector: (FlowCollector<Boolean>) -> FlowCollector<Boolean?>,
) : Flow<Boolean> {
    /**
     * Same as MappedBooleanFlow, but upstream values go through the collector that
     * mappedBooleanAltCollector makes instead.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(mappedBooleanAltCollector(collector))
    }
}
