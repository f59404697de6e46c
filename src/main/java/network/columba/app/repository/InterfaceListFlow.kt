package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that collects [upstream] through an [InterfaceListCollector], which passes
 * each mapped value on to the downstream collector.
 */
class InterfaceListFlow(private val upstream: Flow<List<String>>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // A fresh wrapper per collect call keeps separate collections from sharing collector
        // state.
        upstream.collect(InterfaceListCollector(collector))
    }
}
