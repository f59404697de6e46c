/*
 * Wraps a downstream collector and passes each peer activity through unchanged, suspending until
 * the downstream emit returns.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.db.entity.PeerActivityEntity

/**
 * Forwards each peer activity to the wrapped collector.
 */
internal class PeerActivityCollector(
    private val downstream: FlowCollector<PeerActivityEntity>,
) : FlowCollector<PeerActivityEntity> {
    override suspend fun emit(value: PeerActivityEntity) {
        downstream.emit(value)
    }
}
