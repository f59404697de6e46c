package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.rns.api.RnsBackend

/**
 * Forwards every value of the backend's BLE connections flow to this collector.
 */
internal suspend fun FlowCollector<String>.emitBleConnectionsFlow(backend: RnsBackend) {
    // Suspends until the source flow completes; source exceptions propagate to this caller.
    emitAll(backend.transportAdmin.bleConnectionsFlow)
}
