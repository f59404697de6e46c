/*
 * Receives each delivery status update from the service flow, logs it with a shortened hash, and
 * passes it to the view model's handler.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.rns.api.model.DeliveryStatusUpdate

internal class DeliveryStatusCollector(
    private val viewModel: MessagingViewModel
) : FlowCollector<DeliveryStatusUpdate> {
    override suspend fun emit(value: DeliveryStatusUpdate) {
        // Failures are caught per update, so one bad update is logged without ending the
        // collection.
        try {
            Log.d(
                "MessagingViewModel",
                "Delivery status update: ${value.messageHash.take(16)}... -> ${value.status}",
            )
            viewModel.handleDeliveryStatusUpdate(value)
        } catch (e: Exception) {
            Log.e("MessagingViewModel", "Error handling delivery status update", e)
        }
    }
}
