package network.columba.app.ui.screens

import android.content.Context
import android.text.format.Formatter
import android.widget.Toast
import network.columba.app.R
import network.columba.app.util.FileUtils
import network.columba.app.viewmodel.MessagingViewModel
import network.columba.app.viewmodel.addFileAttachment

/** Attaches a picked file to the message being written, or says why it could not be. */
@Suppress("FunctionName")
internal fun FilePickerResultHandler(
    result: FileUtils.FileReadResult,
    viewModel: MessagingViewModel,
    context: Context,
) {
    when (result) {
        is FileUtils.FileReadResult.Success -> viewModel.addFileAttachment(result.attachment)
        is FileUtils.FileReadResult.FileTooLarge ->
            Toast.makeText(
                context,
                context.getString(
                    R.string.messaging_file_too_large,
                    Formatter.formatShortFileSize(context, result.actualSize),
                    Formatter.formatShortFileSize(context, result.maxSize),
                ),
                Toast.LENGTH_LONG,
            ).show()
        is FileUtils.FileReadResult.Error ->
            Toast.makeText(context, context.getString(R.string.messaging_attach_failed, result.message.resolve(context)), Toast.LENGTH_LONG).show()
    }
}
