package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoconnectInterfaceModeFlow(private val source: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Emits each source string unchanged and in order, including repeats.
        source.collect { rawMode ->
            collector.emit(rawMode)
        }
    }
}
