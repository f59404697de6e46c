/*
 * When the held wizard state reports saveSuccess, calls the view model's consumeSaveSuccess and
 * then the onComplete callback, in that order; otherwise does nothing.
 */
package network.columba.app.ui.screens.rnode

import androidx.compose.runtime.State
import network.columba.app.viewmodel.RNodeWizardState
import network.columba.app.viewmodel.RNodeWizardViewModel

internal fun handleRNodeWizardSaveCompletion(
    viewModel: RNodeWizardViewModel,
    onComplete: () -> Unit,
    stateHolder: State<RNodeWizardState>,
) {
    if (stateHolder.value.saveSuccess) {
        viewModel.consumeSaveSuccess()
        onComplete()
    }
}
