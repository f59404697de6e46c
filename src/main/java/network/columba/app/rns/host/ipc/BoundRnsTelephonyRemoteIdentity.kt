/*
 * Forwards the backend remote identity into this collector; null values pass through unchanged.
 */
package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.rns.api.RnsBackend

suspend fun FlowCollector<String?>.emitRemoteIdentity(backend: RnsBackend) {
    emitAll(backend.telephony.remoteIdentity)
}
