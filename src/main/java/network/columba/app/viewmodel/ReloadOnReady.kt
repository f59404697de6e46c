package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.rns.api.model.NetworkStatus

/**
 * Reloads the discovery state each time a network status reaches this collector.
 */
internal class ReloadOnReady(
    private val viewModel: DiscoveredInterfacesViewModel,
) : FlowCollector<NetworkStatus> {
    /**
     * Filters nothing itself: every status received triggers a reload, so feed it only READY
     * statuses.
     */
    override suspend fun emit(value: NetworkStatus) {
        Log.d("DiscoveredIfacesVM", "networkStatus → READY, re-loading discovery state")
        viewModel.loadDiscoveredInterfaces()
    }
}
