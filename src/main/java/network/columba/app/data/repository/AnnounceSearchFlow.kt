package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Nothing is read from the upstream flow until collect is called.
 */
class AnnounceSearchFlow(
    private val flow: Flow<Any?>,
    private val repository: AnnounceRepository,
) : Flow<List<Announce>> {
    // Upstream values are mapped by AnnounceSearchCollector and passed on to the downstream collector.
    override suspend fun collect(collector: FlowCollector<List<Announce>>) {
        // Each collect call gets its own collector, so separate collections never share one
        // instance.
        flow.collect(AnnounceSearchCollector(collector, repository))
    }
}
