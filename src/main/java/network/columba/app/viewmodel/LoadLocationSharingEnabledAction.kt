/*
 * Collects the repository's location sharing enabled flow into view model state, suspending until
 * that flow completes.
 */
package network.columba.app.viewmodel

internal class LoadLocationSharingEnabledAction(
    private val viewModel: SettingsViewModel,
) {
    suspend fun load() {
        viewModel.settingsRepository.locationSharingEnabledFlow.collect(LocationSharingEnabledCollector(viewModel))
    }
}
