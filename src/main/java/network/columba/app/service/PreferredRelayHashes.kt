package network.columba.app.service

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Emits the ordered preferred-relay hashes set on every change.
 */
internal suspend fun PropagationNodeManager.emitPreferredRelayHashes(collector: FlowCollector<Set<String>>) {
    // toSet keeps the repository order and drops duplicate hashes, so the emitted set stays
    // ordered.
    preferredPropagationNodeRepository.observeOrdered()
        .map { entities -> entities.map { it.destinationHash }.toSet() }
        .collect { collector.emit(it) }
}
