/*
 * Turns a stream of preferred propagation node lists into a stream of hash sets, collecting
 * upstream anew on each collect call.
 */
package network.columba.app.service

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.data.db.entity.PreferredPropagationNodeEntity

class PreferredRelayHashesFlow internal constructor(
    private val upstream: Flow<List<PreferredPropagationNodeEntity>>,
) : Flow<Set<String>> {
    /**
     * Duplicate destination hashes in one list merge into a single set entry, and an empty list
     * emits an empty set.
     */
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        // Each upstream list becomes the set of its destination hashes
        upstream.collect { list ->
            collector.emit(list.map { it.destinationHash }.toSet())
        }
    }
}
