package network.columba.app.viewmodel

/**
 * Collects persisted precision-radius updates into the settings state.
 */
internal class LocationPrecisionRadiusLoader(
    private val viewModel: SettingsViewModel,
) {
    suspend fun load() {
        // Suspends until the flow completes, so callers get control back only then.
        viewModel.settingsRepository.locationPrecisionRadiusFlow.collect(RadiusMetersCollector(viewModel))
    }
}
