/*
 * Passes each network state from the service's observer to NetworkStateCollector, suspending until
 * the flow completes or the caller is cancelled.
 */
package network.reticulum.android

internal suspend fun ReticulumService.collectNetworkState() {
    networkObserver.state.collect(NetworkStateCollector)
}
