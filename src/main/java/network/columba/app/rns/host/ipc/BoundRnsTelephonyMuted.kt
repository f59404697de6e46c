/*
 * Forwards the backend telephony mute flag, as each value arrives, into this collector.
 */
package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.rns.api.RnsBackend

suspend fun FlowCollector<Boolean>.emitMuted(backend: RnsBackend) {
    emitAll(backend.telephony.isMuted)
}
