package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.rns.api.RnsBackend

/**
 * Forwards every value of the backend's reaction flow to this collector.
 */
internal suspend fun FlowCollector<String>.emitReactionReceivedFlow(backend: RnsBackend) {
    // Returns only when the source completes; cancelling the caller also cancels collection.
    emitAll(backend.transportAdmin.reactionReceivedFlow)
}
