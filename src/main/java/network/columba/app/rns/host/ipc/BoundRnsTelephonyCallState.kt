/*
 * Forwards each call state the backend telephony emits into this collector, suspending until that
 * source ends.
 */
package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.model.CallState

suspend fun FlowCollector<CallState>.emitCallState(backend: RnsBackend) {
    emitAll(backend.telephony.callState)
}
