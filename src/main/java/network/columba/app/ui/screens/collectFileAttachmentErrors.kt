/*
 * Shows file-attachment errors as toasts while this composable stays composed. Collection restarts
 * only when a different view model instance is passed.
 */
package network.columba.app.ui.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import network.columba.app.viewmodel.MessagingViewModel

@Composable
internal fun collectFileAttachmentErrors(
    viewModel: MessagingViewModel,
    context: Context,
) = LaunchedEffect(viewModel) {
    viewModel.fileAttachmentError.collect(FileAttachmentErrorCollector(context))
}
