package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.rns.api.RnsBackend

/**
 * Forwards every value of the backend's debug-info flow to this collector.
 */
internal suspend fun FlowCollector<String>.emitDebugInfoFlow(backend: RnsBackend) {
    // Collection runs in the caller's coroutine; cancelling it stops reading the source.
    emitAll(backend.transportAdmin.debugInfoFlow)
}
