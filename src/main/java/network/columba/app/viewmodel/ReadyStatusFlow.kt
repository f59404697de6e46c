package network.columba.app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.rns.api.model.NetworkStatus

/** A view of [source] that only emits the statuses that are [NetworkStatus.READY]. */
internal class ReadyStatusFlow(
    private val source: Flow<NetworkStatus>,
) : Flow<NetworkStatus> {
    override suspend fun collect(collector: FlowCollector<NetworkStatus>) {
        // Each collect call starts its own collection of source; nothing is buffered.
        source.collect { status ->
            if (status is NetworkStatus.READY) {
                // Repeated READY statuses each pass through.
                collector.emit(status)
            }
        }
    }
}
