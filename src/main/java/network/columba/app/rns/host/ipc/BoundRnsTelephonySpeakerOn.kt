/*
 * Forwards the backend speaker-on flag into this collector, one value per source emission.
 */
package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.rns.api.RnsBackend

suspend fun FlowCollector<Boolean>.emitSpeakerOn(backend: RnsBackend) {
    emitAll(backend.telephony.isSpeakerOn)
}
