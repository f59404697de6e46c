/*
 * Reads the content behind a picked URI through FileUtils and passes the resulting value, with the
 * view model and context, to handleFileReadResult on the main dispatcher.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.columba.app.util.FileUtils
import network.columba.app.viewmodel.MessagingViewModel

internal suspend fun readPickedFile(
    context: Context,
    uri: Uri,
    viewModel: MessagingViewModel,
) {
    // The read runs on the caller's dispatcher, before the switch, so only the handling moves to
    // Main.
    val result = FileUtils.readFileFromUriWithResult(context, uri)
    // The read result is handled on the main thread.
    withContext(Dispatchers.Main) {
        handleFileReadResult(
            result = result,
            viewModel = viewModel,
            context = context,
        )
    }
}
