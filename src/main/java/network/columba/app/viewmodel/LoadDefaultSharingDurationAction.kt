/*
 * Collects the repository's default sharing duration flow into view model state, suspending until
 * that flow completes.
 */
package network.columba.app.viewmodel

internal class LoadDefaultSharingDurationAction(
    private val viewModel: SettingsViewModel,
) {
    suspend fun load() {
        viewModel.settingsRepository.defaultSharingDurationFlow.collect(DefaultSharingDurationCollector(viewModel))
    }
}
