package network.columba.app.ui.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import network.columba.app.viewmodel.MessagingViewModel

/**
 * Shows a long toast for each location-sharing message, resolving the
 * typed message against the current [context].
 */
@Composable
internal fun LocationSharingMessageEffect(
    viewModel: MessagingViewModel,
    context: Context,
) {
    // Keyed on viewModel only, so a new context alone does not restart collection; toasts keep
    // using the context captured when the effect started.
    LaunchedEffect(viewModel) {
        // Suspends until the effect leaves composition, so each emitted message produces one
        // toast.
        viewModel.locationSharingMessage.collect(LocationSharingToastCollector(context))
    }
}
