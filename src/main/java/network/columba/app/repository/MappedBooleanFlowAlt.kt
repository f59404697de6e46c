package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedBooleanFlowAlt(
    private val flow: Flow<Boolean?>,
) : Flow<Boolean> {
    /**
     * Same as MappedBooleanFlow, but upstream values go through MappedBooleanAltCollector instead.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(MappedBooleanAltCollector(collector))
    }
}
