/*
 * Suspends while forwarding each PTT-active flag from the backend's telephony flow into this
 * collector.
 */
package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.rns.api.RnsBackend

internal suspend fun FlowCollector<Boolean>.collectPttActive(backend: RnsBackend) {
    emitAll(backend.telephony.isPttActive)
}
