package network.columba.app.rns.host

import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.rns.api.model.NetworkStatus

/**
 * Forwards only [NetworkStatus.READY] values to [downstream].
 */
internal class ReadyFilterCollector(
    private val downstream: FlowCollector<NetworkStatus>,
) : FlowCollector<NetworkStatus> {
    override suspend fun emit(value: NetworkStatus) {
        // Every other status is dropped, not buffered. The upstream emitter suspends until
        // downstream finishes each READY value.
        if (value == NetworkStatus.READY) {
            downstream.emit(value)
        }
    }
}

/** The collector behind [BackendStatusFilterFlow]: the same READY filter. */
internal typealias BackendStatusFilterCollector = ReadyFilterCollector
