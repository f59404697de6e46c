/*
 * Pipes the repository's enabled-flag flow into state; load returns only once that flow completes.
 */
package network.columba.app.viewmodel

internal class TelemetryEnabledLoader(
    private val viewModel: SettingsViewModel,
) {
    suspend fun load() {
        viewModel.settingsRepository.telemetryCollectorEnabledFlow.collect(
            TelemetryEnabledCollector(viewModel),
        )
    }
}
