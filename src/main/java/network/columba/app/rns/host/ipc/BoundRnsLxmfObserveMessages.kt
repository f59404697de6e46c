/*
 * Forwards each item of the backend's LXMF message flow into the receiving collector, suspending
 * until that flow completes.
 */
package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.rns.api.RnsBackend

internal suspend fun FlowCollector<Any?>.emitObservedMessages(backend: RnsBackend) {
    emitAll(backend.lxmf.observeMessages())
}
