/*
 * Forwards the backend's LXMF delivery status flow into the calling collector.
 */
package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.rns.api.RnsBackend

/**
 * Lets public inline functions in this module call this internal helper.
 */
@PublishedApi
internal suspend fun FlowCollector<Any?>.emitDeliveryStatus(backend: RnsBackend) {
    // Suspends until the upstream flow completes, passing each value on in order.
    emitAll(backend.lxmf.observeDeliveryStatus())
}
