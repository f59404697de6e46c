package network.columba.app.ui.screens

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

import network.columba.app.R
import network.columba.app.service.SyncResult
import network.columba.app.viewmodel.MessagingViewModel

/**
 * Subscribes to manual sync results emitted by [viewModel] and shows a toast for each result:
 *  - Success with N messages → messaging_sync_complete_count
 *  - Success with 0 messages → messaging_sync_complete
 *  - Error → messaging_sync_failed with the resolved error message
 *  - NoRelay → messaging_sync_no_relay
 *  - Timeout → messaging_sync_timeout
 */
@Composable
internal fun ManualSyncResultsOnFocus(viewModel: MessagingViewModel) {
    val context = LocalContext.current
    // Keyed on viewModel, so collection restarts only for a new view model and stops when this
    // composable leaves composition.
    LaunchedEffect(viewModel) {
        // collect suspends for the life of the effect, and each emitted result shows its own
        // toast.
        viewModel.manualSyncResult.collect { result ->
            val message =
                when (result) {
                    is SyncResult.Success ->
                        if (result.messagesReceived > 0) {
                            context.getString(R.string.messaging_sync_complete_count, result.messagesReceived)
                        } else {
                            context.getString(R.string.messaging_sync_complete)
                        }
                    is SyncResult.Error ->
                        context.getString(R.string.messaging_sync_failed, result.message.resolve(context))
                    is SyncResult.NoRelay ->
                        context.getString(R.string.messaging_sync_no_relay)
                    is SyncResult.Timeout ->
                        context.getString(R.string.messaging_sync_timeout)
                }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
