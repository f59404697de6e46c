/*
 * Renders one modem preset row in a lazy list by looking up the preset at the given index, marking
 * it selected when it equals the wizard state's selection, and sending taps to the view model.
 */
package network.columba.app.ui.screens.rnode

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import network.columba.app.data.model.ModemPreset
import network.columba.app.viewmodel.RNodeWizardState
import network.columba.app.viewmodel.RNodeWizardViewModel

internal class ModemPresetItemContent(private val items: List<ModemPreset>, private val viewModel: RNodeWizardViewModel, private val state: State<RNodeWizardState>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val preset = items[index]
        // Reading state.value during composition makes this row recompose whenever the selected
        // preset changes.
        val isSelected = state.value.selectedModemPreset == preset
        val onSelect: () -> Unit = { viewModel.selectModemPreset(preset) }
        ModemPresetCard(preset = preset, isSelected = isSelected, onSelect = onSelect)
    }
}
