/*
 * Loads a stored interface config into the wizard view model when an existing interface is being
 * edited.
 */
package network.columba.app.ui.screens.rnode

import network.columba.app.viewmodel.RNodeWizardViewModel

internal suspend fun loadExistingConfigIfEditing(
    editingInterfaceId: Long?,
    viewModel: RNodeWizardViewModel,
    repairPairing: Boolean,
) {
    editingInterfaceId ?: return
    // A negative id such as -1 skips loading, just as null does.
    if (editingInterfaceId < 0) return
    viewModel.loadExistingConfig(editingInterfaceId, repairPairing)
}
