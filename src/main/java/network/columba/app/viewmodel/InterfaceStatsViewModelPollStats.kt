package network.columba.app.viewmodel

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private const val POLL_INTERVAL_MS = 1000L

// Refreshes the interface stats once per interval until the calling coroutine is cancelled.
suspend fun InterfaceStatsViewModel.pollStats() {
    while (currentCoroutineContext().isActive) {
        refreshStats()
        // Refreshing before waiting makes the first refresh immediate; each later one starts 1000
        // ms after the previous one finishes.
        delay(POLL_INTERVAL_MS)
    }
}
