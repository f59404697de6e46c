package network.columba.app.ui.screens

import android.content.Context
import android.net.Uri
import android.widget.Toast
import network.columba.app.R
import network.columba.app.viewmodel.MessagingViewModel

// Saves an audio attachment and surfaces the outcome via a short toast.
// Called from the voice save launcher's callback.
internal suspend fun saveVoiceAndShowResult(
    viewModel: MessagingViewModel,
    context: Context,
    messageId: String,
    uri: Uri,
) {
    val saved = viewModel.saveVoice(context, messageId, uri)
    val messageRes = if (saved) R.string.messaging_file_saved else R.string.messaging_file_save_failed
    // There is no switch to Dispatchers.Main here, so callers must resume on the main thread for
    // the Toast to show.
    Toast
        .makeText(context, context.getString(messageRes), Toast.LENGTH_SHORT)
        .show()
}
