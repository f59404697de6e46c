/*
 * Suspends while collecting the repository's dismissal flow, passing each value to
 * PromptDismissedCollector until the flow ends or is cancelled.
 */
package network.columba.app.viewmodel

internal class PromptDismissedLoader(
    private val viewModel: SettingsViewModel,
) {
    suspend fun load() {
        viewModel.settingsRepository.preciseLocationPromptDismissedFlow
            .collect(PromptDismissedCollector(viewModel))
    }
}
