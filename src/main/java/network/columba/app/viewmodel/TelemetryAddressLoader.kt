/*
 * Pipes the repository's address flow into state; load returns only once that flow completes.
 */
package network.columba.app.viewmodel

internal class TelemetryAddressLoader(
    private val viewModel: SettingsViewModel,
) {
    suspend fun load() {
        viewModel.settingsRepository.telemetryCollectorAddressFlow.collect(
            TelemetryAddressCollector(viewModel),
        )
    }
}
