/*
 * Forwards every set of strings it receives, unchanged, to the wrapped downstream collector.
 */
package network.columba.app.service

import kotlinx.coroutines.flow.FlowCollector

class PreferredRelayHashesCollector<T> internal constructor(
    private val downstream: FlowCollector<Set<String>>,
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        downstream.emit(value)
    }
}
