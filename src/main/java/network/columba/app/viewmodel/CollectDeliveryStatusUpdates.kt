package network.columba.app.viewmodel

import android.util.Log
import java.util.concurrent.CancellationException

/**
 * Collect delivery status updates from the service.
 * Updates message delivery status in real-time as the service reports it.
 */
internal suspend fun MessagingViewModel.collectDeliveryStatusUpdates() {
    // Rethrow cancellation so the collecting coroutine can stop; the generic catch below would
    // otherwise swallow it.
    try {
        rnsLxmf.observeDeliveryStatus().collect(
            DeliveryStatusCollector(this),
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("MessagingViewModel", "Error collecting delivery status updates", e)
    }
}
