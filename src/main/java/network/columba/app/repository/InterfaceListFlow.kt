package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.database.entity.InterfaceEntity

/**
 * Flow that collects [upstream] through a [BootstrapNameCollector], which passes
 * each mapped value (the bootstrap-only interface names) on to the downstream collector.
 */
class InterfaceListFlow(private val upstream: Flow<List<InterfaceEntity>>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // A fresh wrapper per collect call keeps separate collections from sharing collector
        // state.
        upstream.collect(BootstrapNameCollector(collector))
    }
}
