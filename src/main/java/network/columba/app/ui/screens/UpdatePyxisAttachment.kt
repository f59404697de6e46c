/*
 * Resolves a message's file attachment to a Uri through the view model and passes it to the update
 * callback, or shows a short toast on the main thread when the attachment cannot be loaded.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.net.Uri
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.columba.app.R
import network.columba.app.viewmodel.MessagingViewModel

internal suspend fun updatePyxisAttachment(
  viewModel: MessagingViewModel,
  context: Context,
  messageId: String,
  fileIndex: Int,
  onUpdatePyxisPackage: (Uri) -> Unit,
) {
  val result = viewModel.getFileAttachmentUri(context, messageId, fileIndex)

  if (result != null) {
    // Only the Uri is passed on; the MIME type in the pair is not used.
    onUpdatePyxisPackage(result.first)
  } else {
    // The toast is shown on the main thread because this suspend function may be running on
    // another dispatcher.
    withContext(Dispatchers.Main) {
      Toast
        .makeText(
          context,
          context.getString(R.string.pyxis_update_attachment_load_failed),
          Toast.LENGTH_SHORT,
        ).show()
    }
  }
}
