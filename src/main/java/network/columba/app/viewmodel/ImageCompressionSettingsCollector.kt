/*
 * Re-runs the view model's image compression preset detection whenever the enabled interface list
 * emits. The list itself is never read: only the arrival of a new emission counts. The check reads
 * the preset from current state at each emission.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.model.ImageCompressionPreset
import network.columba.app.rns.api.model.InterfaceConfig

internal class ImageCompressionSettingsCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<List<InterfaceConfig>> {
    override suspend fun emit(value: List<InterfaceConfig>) {
        // Re-detect preset when interfaces change (only in AUTO mode)
        if (viewModel._state.value.imageCompressionPreset == ImageCompressionPreset.AUTO) {
            viewModel.updateDetectedPreset()
        }
    }
}
