/*
 * Draws one preset row of a lazy list by index, marking it selected when its id matches the
 * selected preset in the wizard state; reading state.value here recomposes the row when the
 * selection changes.
 */
package network.columba.app.ui.screens.rnode

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import network.columba.app.data.model.RNodeRegionalPreset
import network.columba.app.viewmodel.RNodeWizardState
import network.columba.app.viewmodel.RNodeWizardViewModel

internal class PresetItemContent(
    private val items: List<RNodeRegionalPreset>,
    private val viewModel: RNodeWizardViewModel,
    private val state: State<RNodeWizardState>,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val preset = items[index]
        val isSelected = state.value.selectedPreset?.id == preset.id
        // Keyed on viewModel and preset, so the same click lambda survives recompositions until
        // either one changes.
        val onClick = remember(viewModel, preset) { { viewModel.selectPreset(preset) } }
        PopularPresetCard(preset = preset, isSelected = isSelected, onClick = onClick)
    }
}
