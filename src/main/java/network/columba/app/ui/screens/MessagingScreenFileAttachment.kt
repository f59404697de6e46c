package network.columba.app.ui.screens

import android.content.Context
import android.widget.Toast

import network.columba.app.R
import network.columba.app.util.FileUtils
import network.columba.app.viewmodel.MessagingViewModel
import network.columba.app.viewmodel.addFileAttachment

/**
 * Maps a [FileUtils.FileReadResult] into either a queued attachment, an "attach failed"
 * toast, or a "file too large" toast — and clears the file-processing busy flag in all
 * three branches.
 */
internal fun handleFileReadResult(
    result: FileUtils.FileReadResult,
    viewModel: MessagingViewModel,
    context: Context,
) {
    when (result) {
        is FileUtils.FileReadResult.Success -> {
            viewModel.addFileAttachment(result.attachment)
        }
        is FileUtils.FileReadResult.FileTooLarge -> {
            // Converts bytes to KB for the message. For example, 2,097,152 bytes gives 2048.
            val maxSizeKB = result.maxSize / 1024
            val actualSizeKB = result.actualSize / 1024
            Toast
                .makeText(
                    context,
                    context.getString(R.string.messaging_file_too_large, actualSizeKB, maxSizeKB),
                    Toast.LENGTH_LONG,
                ).show()
        }
        is FileUtils.FileReadResult.Error -> {
            Toast
                .makeText(
                    context,
                    context.getString(R.string.messaging_attach_failed, result.message.resolve(context)),
                    Toast.LENGTH_SHORT,
                ).show()
        }
    }
    // Kept outside the when so that every result type clears the flag, after any toast is shown.
    viewModel.setProcessingFile(false)
}
