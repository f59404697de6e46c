/*
 * Passes each doze state from the service's observer to DozeStateCollector, suspending until the
 * flow completes or the caller is cancelled.
 */
package network.reticulum.android

internal suspend fun ReticulumService.collectDozeState() {
    dozeObserver.state.collect(DozeStateCollector)
}
