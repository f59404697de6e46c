package network.columba.app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Periodic polling loop for interface status.
 *
 * When polling is disabled, the status is fetched once. Otherwise it is
 * fetched every 5 seconds while the scope is active.
 */
internal class StatusPollingLoop(
    private val viewModel: InterfaceManagementViewModel,
) {
    suspend fun CoroutineScope.pollInterfaceStatus() {
        if (!InterfaceManagementViewModel.enableStatusPolling) {
            viewModel.fetchInterfaceStatus()
            return
        }

        while (isActive) {
            viewModel.fetchInterfaceStatus()
            // The fetch runs before the first wait, so status appears at once; the 5000 ms delay
            // adds to each fetch's own duration.
            delay(5000L)
        }
    }
}
