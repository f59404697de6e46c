package network.columba.app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

import network.columba.app.viewmodel.MessagingViewModel
import network.columba.app.viewmodel.SharedImageViewModel
import network.columba.app.viewmodel.processImageWithCompression

/**
 * Consumes any images that were shared for this destination and hands them to the
 * messaging view model.
 *
 * A single image goes through the regular compression pipeline; multiple images are
 * passed to the shared-images handler together with the selected thread.
 */
@Composable
internal fun PendingSharedImagesHandler(
    sharedImageViewModel: SharedImageViewModel,
    destinationHash: String,
    viewModel: MessagingViewModel,
) {
    val context = LocalContext.current
    // Keyed on destinationHash, so images are consumed again only when the destination changes,
    // not on every recomposition.
    LaunchedEffect(destinationHash) {
        val uris = sharedImageViewModel.consumeForDestination(destinationHash)
        // A null or empty result means nothing was shared for this destination.
        if (uris.isNullOrEmpty()) return@LaunchedEffect

        if (uris.size == 1) {
            viewModel.processImageWithCompression(context, uris.first())
        } else {
            // The selected thread is read once, when the batch is handed over.
            viewModel.processSharedImages(context, uris, destinationHash, viewModel.selectedThread.value)
        }
    }
}
