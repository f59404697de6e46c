package network.columba.app.rns.host

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.rns.api.model.NetworkStatus

/**
 * Flow adapter that passes the upstream [NetworkStatus] emissions through a filtering collector.
 */
internal class BackendStatusFilterFlow(
    private val upstream: Flow<NetworkStatus>,
) : Flow<NetworkStatus> {
    /**
     * Each collect call wraps the downstream collector in a new filter collector, so concurrent
     * collections do not share one collector instance.
     */
    override suspend fun collect(collector: FlowCollector<NetworkStatus>) {
        upstream.collect(BackendStatusFilterCollector(collector))
    }
}
