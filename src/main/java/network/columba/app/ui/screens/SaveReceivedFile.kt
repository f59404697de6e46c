/*
 * Writes one attachment of a received message to a chosen destination URI through the view model,
 * then shows a short toast saying whether that worked.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.net.Uri
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.columba.app.R
import network.columba.app.viewmodel.MessagingViewModel

internal suspend fun saveReceivedFile(
    viewModel: MessagingViewModel,
    context: Context,
    messageId: String,
    fileIndex: Int,
    destinationUri: Uri,
) {
    // fileIndex picks which attachment of messageId is written; the save runs on the caller's
    // dispatcher, and a false result selects the failure text below.
    val success = viewModel.saveReceivedFileAttachment(context, messageId, fileIndex, destinationUri)
    // Toasts must be shown on the main thread.
    withContext(Dispatchers.Main) {
        val message =
            if (success) {
                context.getString(R.string.messaging_file_saved)
            } else {
                context.getString(R.string.messaging_file_save_failed)
            }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
