/*
 * Gives the wizard view model preselected LoRa radio parameters when any of them are supplied.
 */
package network.columba.app.ui.screens.rnode

import network.columba.app.viewmodel.RNodeWizardViewModel

internal suspend fun setInitialRadioParamsIfPresent(
    preselectedLoraFrequency: Long?,
    preselectedLoraBandwidth: Int?,
    preselectedLoraSf: Int?,
    preselectedLoraCr: Int?,
    viewModel: RNodeWizardViewModel,
) {
    // One non-null value is enough, and the nulls are passed on unchanged, so a frequency given
    // alone still triggers the call.
    if (
        listOfNotNull(
            preselectedLoraFrequency,
            preselectedLoraBandwidth,
            preselectedLoraSf,
            preselectedLoraCr,
        ).isNotEmpty()
    ) {
        viewModel.setInitialRadioParams(
            preselectedLoraFrequency,
            preselectedLoraBandwidth,
            preselectedLoraSf,
            preselectedLoraCr,
        )
    }
}
