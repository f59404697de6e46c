/*
 * Enables transport mode in the wizard view model only when requested; false leaves it untouched.
 */
package network.columba.app.ui.screens.rnode

import network.columba.app.viewmodel.RNodeWizardViewModel

internal suspend fun enableTransportModeIfRequested(
    transportMode: Boolean,
    viewModel: RNodeWizardViewModel,
) {
    if (transportMode) {
        viewModel.enableTransportMode()
    }
}
