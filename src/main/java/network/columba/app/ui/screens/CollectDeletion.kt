package network.columba.app.ui.screens

import network.columba.app.viewmodel.CallDetailsViewModel

// Listens for deletion events from the ViewModel and navigates back on each one.
suspend fun collectDeletion(
    viewModel: CallDetailsViewModel,
    onBack: () -> Unit
) {
    // Suspends here; any code after this runs only once collection ends.
    viewModel.deleted.collect(DeletedCollector(onBack))
}
