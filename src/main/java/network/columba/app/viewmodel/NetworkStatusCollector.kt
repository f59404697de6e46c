/*
 * Turns each network status from the core into a display string on the debug view model, and
 * clears its debug info on shutdown, writing the model's underscore-prefixed state fields
 * directly.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.rns.api.model.NetworkStatus

internal class NetworkStatusCollector(
    private val model: DebugViewModel,
) : FlowCollector<NetworkStatus> {
    override suspend fun emit(value: NetworkStatus) {
        // Error statuses keep their message after "ERROR: ", and any unmatched subtype falls back
        // to toString().
        model._networkStatus.value =
            when (value) {
                is NetworkStatus.READY -> "READY"
                is NetworkStatus.INITIALIZING -> "INITIALIZING"
                is NetworkStatus.CONNECTING -> "CONNECTING"
                is NetworkStatus.SHUTDOWN -> "SHUTDOWN"
                is NetworkStatus.ERROR -> "ERROR: ${value.message}"
                else -> value.toString()
            }

        // Reset debug info to empty when shutdown
        if (value is NetworkStatus.SHUTDOWN) {
            model._debugInfo.value = DebugInfo(false)
        }
    }
}
