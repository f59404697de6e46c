package network.columba.app.viewmodel

import kotlinx.coroutines.delay

/**
 * Re-fetch interface statuses after a short delay, then once more after a longer one.
 */
internal suspend fun InterfaceManagementViewModel.retryFetchInterfaceStatus() {
    // Short delay before the first re-fetch.
    delay(500)
    fetchInterfaceStatus()
    // Fetch once more after a longer delay.
    delay(3000)
    // Runs about 3.5 s after the start, plus the first fetch's time.
    fetchInterfaceStatus()
}
