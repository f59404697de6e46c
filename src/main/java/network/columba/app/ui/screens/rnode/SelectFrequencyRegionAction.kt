package network.columba.app.ui.screens.rnode

import network.columba.app.data.model.FrequencyRegion
import network.columba.app.viewmodel.RNodeWizardViewModel

/** Click handler in the region selection step that picks a frequency region. */
internal class SelectFrequencyRegionAction(
    private val viewModel: RNodeWizardViewModel,
    private val region: FrequencyRegion,
) : () -> Unit {
    override fun invoke() {
        // Passes the region captured at construction, so every click selects that same region.
        viewModel.selectFrequencyRegion(region)
    }
}
