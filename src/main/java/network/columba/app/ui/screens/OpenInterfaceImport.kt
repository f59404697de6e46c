/*
 * Loads the config text into the import view model, then marks the dialog ready, in that order.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import network.columba.app.viewmodel.InterfaceImportViewModel

internal suspend fun openInterfaceImport(
    viewModel: InterfaceImportViewModel,
    configText: String,
    dialogReady: MutableState<Boolean>,
) {
    viewModel.open(configText)
    dialogReady.value = true
}
