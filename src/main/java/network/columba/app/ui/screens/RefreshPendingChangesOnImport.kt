/*
 * Reads the import state's importGeneration once and, only when it is positive, asks the
 * management view model to refresh external pending changes.
 */
package network.columba.app.ui.screens

import network.columba.app.viewmodel.InterfaceImportViewModel
import network.columba.app.viewmodel.InterfaceManagementViewModel

internal suspend fun refreshPendingChangesOnImport(
    viewModel: InterfaceManagementViewModel,
    importState: androidx.compose.runtime.State<InterfaceImportViewModel.State>,
) {
    // A generation of zero or below skips the call: for example, 0 returns without refreshing,
    // while 1 triggers one refresh.
    if (importState.value.importGeneration > 0) {
        viewModel.refreshExternalPendingChanges()
    }
}
