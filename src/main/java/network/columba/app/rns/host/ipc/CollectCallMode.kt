/*
 * Forwards each nullable call mode string from the backend's telephony into this collector.
 */
package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.rns.api.RnsBackend

internal suspend fun FlowCollector<String?>.collectCallMode(backend: RnsBackend) {
    emitAll(backend.telephony.callMode)
}
