/*
 * Re-emits the backend's LXMF transfer-progress flow through the receiving collector, returning
 * only once that flow completes.
 */
package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.rns.api.RnsBackend

internal suspend fun FlowCollector<Any?>.emitObservedTransferProgress(backend: RnsBackend) {
    emitAll(backend.lxmf.observeTransferProgress())
}
