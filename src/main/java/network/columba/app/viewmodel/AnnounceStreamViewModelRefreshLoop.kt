package network.columba.app.viewmodel

import kotlinx.coroutines.delay

internal class AnnounceStreamViewModelRefreshLoop(
    private val model: AnnounceStreamViewModel,
) {
    suspend fun run() {
        // Never returns; ends only when the calling coroutine is cancelled during delay.
        while (true) {
            // Check if a reachable count update was requested
            if (model.reachableCountDirty.getAndSet(false)) {
                model.updateReachableCount()
            }
            // Request a window refresh while an interface filter is active
            if (model._selectedInterfaceTypes.value.isNotEmpty()) {
                model._windowRefreshPending.value = true
            }
            delay(AnnounceStreamViewModel.updateIntervalMs)
        }
    }
}
