/*
 * Feeds each capabilities emission from the view model to a
 * SettingsViewModelCapabilitiesCollector, suspending while collection runs.
 */
package network.columba.app.viewmodel

internal class SettingsViewModelCapabilityWatcher(private val viewModel: SettingsViewModel) {
    suspend fun watch() {
        viewModel.capabilities.collect(SettingsViewModelCapabilitiesCollector(viewModel))
    }
}
