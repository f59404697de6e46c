/*
 * Asks the interface management view model to refresh external pending changes, but only once the
 * import view model's state reports a positive import generation.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.runtime.State
import network.columba.app.viewmodel.InterfaceImportViewModel
import network.columba.app.viewmodel.InterfaceManagementViewModel

internal fun refreshExternalPendingChangesOnImport(
    viewModel: InterfaceManagementViewModel,
    importState: State<InterfaceImportViewModel.State>,
) {
    // A generation of zero or below skips the refresh.
    if (importState.value.importGeneration > 0) {
        viewModel.refreshExternalPendingChanges()
    }
}
