package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/** Pass-through collector that extracts the state for a single peer hash. */
internal class PeerHashCollector(
    private val downstream: FlowCollector<Any?>,
    private val peerHash: String,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val map = value as Map<String, Any?>
        // Emits null when peerHash is absent, the same as a stored null.
        downstream.emit(map[peerHash])
    }
}
