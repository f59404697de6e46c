package network.columba.app.ui.screens.rnode

import network.columba.app.data.model.RNodeRegionalPreset
import network.columba.app.viewmodel.RNodeWizardViewModel

/** Click handler in the region selection step that picks a regional preset. */
internal class SelectPresetAction(
    private val viewModel: RNodeWizardViewModel,
    private val preset: RNodeRegionalPreset,
) : () -> Unit {
    override fun invoke() {
        // Passes the preset captured at construction, so every click selects that same preset.
        viewModel.selectPreset(preset)
    }
}
