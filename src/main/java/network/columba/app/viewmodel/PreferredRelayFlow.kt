package network.columba.app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Set of preferred relay destination hashes. */
internal typealias RelaySet = Set<String>

/**
 * Emits `true` when [destinationHash] is in the preferred-relay set emitted by [upstream].
 */
internal class PreferredRelayFlow(
    private val upstream: Flow<RelaySet>,
    private val destinationHash: String,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits once for every set upstream emits, so equal results can repeat; an empty set gives
        // false.
        upstream.collect { set -> collector.emit(destinationHash in set) }
    }
}
