/*
 * Relays each interface status string from the backend's transport admin into the calling
 * collector, suspending until that flow ends.
 */
package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.rns.api.RnsBackend

internal suspend fun FlowCollector<String>.emitInterfaceStatusFlow(backend: RnsBackend) {
    emitAll(backend.transportAdmin.interfaceStatusFlow)
}
