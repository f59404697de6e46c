package network.columba.app.viewmodel

import kotlinx.coroutines.flow.Flow
import network.columba.app.rns.api.model.NetworkStatus

// networkStatus is the backend core's status flow; the backend itself is private to the view model.
internal suspend fun DiscoveredInterfacesViewModel.collectNetworkStatus(networkStatus: Flow<NetworkStatus>) {
    val flow = networkStatus.networkStatusFilter()
    // Suspends until the filtered flow completes or the calling coroutine is cancelled.
    flow.collect(NetworkStatusCollector(this))
}
