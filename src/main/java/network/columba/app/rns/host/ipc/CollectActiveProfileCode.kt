/*
 * Forwards each nullable active profile code from the backend's telephony flow into this
 * collector.
 */
package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.rns.api.RnsBackend

internal suspend fun FlowCollector<Int?>.collectActiveProfileCode(backend: RnsBackend) {
    emitAll(backend.telephony.activeProfileCode)
}
