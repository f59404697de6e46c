/*
 * Suspends while passing each core network status to the debug view model.
 */
package network.columba.app.viewmodel

internal suspend fun DebugViewModel.observeNetworkStatus() {
    rnsCore.networkStatus.collect(NetworkStatusCollector(this))
}
