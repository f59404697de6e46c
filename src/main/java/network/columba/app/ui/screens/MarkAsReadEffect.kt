/*
 * Marks a conversation as read through the view model, but only while the newest message id state
 * is non-null.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.State
import network.columba.app.viewmodel.MessagingViewModel

internal fun markAsReadEffect(
    viewModel: MessagingViewModel,
    destinationHash: String,
    newestMessageId: State<String?>,
) {
    if (newestMessageId.value != null) {
        viewModel.markAsRead(destinationHash)
    }
}
