/*
 * Provides a suspending helper that first awaits the view model's image save, then switches to the
 * main dispatcher to show a short toast with a success or failure string.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.net.Uri
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.columba.app.R
import network.columba.app.viewmodel.MessagingViewModel

// Saves an image at `destinationUri` and reports the outcome on the main thread.
internal suspend fun saveImageAndShowResult(
    viewModel: MessagingViewModel,
    context: Context,
    messageId: String,
    destinationUri: Uri,
) {
    val success = viewModel.saveImage(context, messageId, destinationUri)
    // Toasts are shown from the main thread, so this switch lets callers run the helper on any
    // dispatcher.
    withContext(Dispatchers.Main) {
        val messageRes = if (success) R.string.messaging_file_saved else R.string.messaging_file_save_failed
        Toast
            .makeText(context, context.getString(messageRes), Toast.LENGTH_SHORT)
            .show()
    }
}
