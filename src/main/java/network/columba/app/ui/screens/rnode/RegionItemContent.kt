/*
 * Draws one frequency region row of a lazy list by index, marking it selected when its id equals
 * the wizard state's selected region id; with no selection the comparison is against null, so it
 * is false.
 */
package network.columba.app.ui.screens.rnode

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import network.columba.app.data.model.FrequencyRegion
import network.columba.app.viewmodel.RNodeWizardState
import network.columba.app.viewmodel.RNodeWizardViewModel

internal class RegionItemContent(
    private val items: List<FrequencyRegion>,
    private val viewModel: RNodeWizardViewModel,
    private val state: State<RNodeWizardState>,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val region = items[index]
        val isSelected = state.value.selectedRegion?.id == region.id
        // Remembered per viewModel and region, so recomposition reuses this lambda and does not
        // allocate a new one.
        val onClick = remember(viewModel, region) { { viewModel.selectFrequencyRegion(region) } }
        FrequencyRegionCard(region = region, isSelected = isSelected, onClick = onClick)
    }
}
