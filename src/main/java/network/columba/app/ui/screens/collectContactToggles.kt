/*
 * Toasts contact toggle results while composed. The effect is keyed on the view model alone, so
 * recomposing with a new peerName keeps the collector built with the earlier one.
 */
package network.columba.app.ui.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import network.columba.app.viewmodel.MessagingViewModel

@Composable
internal fun collectContactToggles(
    viewModel: MessagingViewModel,
    context: Context,
    peerName: String,
) = LaunchedEffect(viewModel) {
    viewModel.contactToggleResult.collect(ContactToggleCollector(context, peerName))
}
