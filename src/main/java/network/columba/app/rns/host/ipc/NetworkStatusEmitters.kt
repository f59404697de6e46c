package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.model.NetworkStatus

/**
 * Emits the backend's network status stream, as the latest-backend transform
 * used by [BoundRnsCore].
 */
internal suspend inline fun FlowCollector<NetworkStatus>.emitNetworkStatusOf(backend: RnsBackend) {
  // Suspends while forwarding every status until this backend's stream completes or collection is
  // cancelled.
  emitAll(backend.core.networkStatus)
}
