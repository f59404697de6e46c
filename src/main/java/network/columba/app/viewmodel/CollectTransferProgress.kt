/*
 * Feeds the service's transfer progress flow into a TransferProgressCollector for this view model,
 * logging any non-cancellation failure.
 */
package network.columba.app.viewmodel

import android.util.Log
import java.util.concurrent.CancellationException

/**
 * Collect Resource transfer progress updates from the service.
 */
internal suspend fun MessagingViewModel.collectTransferProgress() {
    try {
        rnsLxmf.observeTransferProgress().collect(
            TransferProgressCollector(this),
        )
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation ends collection rather than being logged.
        throw e
    } catch (e: Exception) {
        Log.e("MessagingViewModel", "Error collecting Resource transfer progress", e)
    }
}
