/*
 * Renders the lazy-list entry at a given index as a CountryCard, and clicking the card selects
 * that region in the wizard view model.
 */
package network.columba.app.ui.screens.rnode

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import network.columba.app.viewmodel.RNodeWizardViewModel

internal class RegionSelectionStepItemContent(
    private val items: List<Any>,
    private val viewModel: RNodeWizardViewModel,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Every item must be a String country code, because any other type makes this cast throw
        // ClassCastException.
        val code = items[index] as String
        // Click handler remembered per view model and country code.
        val onClick = remember(viewModel, code) { { viewModel.selectRegion(code) } }
        CountryCard(countryCode = code, onClick = onClick)
    }
}
