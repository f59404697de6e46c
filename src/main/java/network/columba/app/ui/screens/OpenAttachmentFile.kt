package network.columba.app.ui.screens

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.ComponentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.columba.app.R
import network.columba.app.viewmodel.MessagingViewModel

/**
 * Loads a file attachment and opens it in an external viewer.
 *
 * Displays a toast message if the file cannot be loaded.
 * The context is expected to be a ComponentActivity.
 */
internal suspend fun openFileAttachment(
  viewModel: MessagingViewModel,
  context: Context,
  messageId: String,
  fileIndex: Int,
) {
  val result = viewModel.getFileAttachmentUri(context, messageId, fileIndex)

  if (result != null) {
    val (uri, mimeType) = result
    val intent =
      Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(uri, mimeType)
        // Without this flag the external viewer cannot read the attachment URI; it grants read
        // access to the activity that handles the intent.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      }
    try {
      (context as ComponentActivity).startActivity(Intent.createChooser(intent, null))
    } catch (_: Exception) {
      // Any launch failure, such as no installed app handling the MIME type, ends here; the toast
      // is posted on the main thread.
      withContext(Dispatchers.Main) { showAttachmentOpenFailure(context) }
    }
  } else {
    withContext(Dispatchers.Main) {
      Toast
        .makeText(context, context.getString(R.string.messaging_failed_to_load_file), Toast.LENGTH_SHORT)
        .show()
    }
  }
}
