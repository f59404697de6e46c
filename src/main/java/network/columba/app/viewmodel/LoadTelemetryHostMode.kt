package network.columba.app.viewmodel

// Keeps the state in sync with every stored host mode change; never returns on its own.
internal suspend fun SettingsViewModel.loadTelemetryHostMode() {
    // Each call adds its own collector, so cancel the calling coroutine to stop it.
    settingsRepository.telemetryHostModeEnabledFlow
        .collect(TelemetryHostModeCollector(this))
}
