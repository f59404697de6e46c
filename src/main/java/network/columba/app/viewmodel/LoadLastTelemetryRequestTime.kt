package network.columba.app.viewmodel

// Keeps the state in sync with every stored request time change; never returns on its own.
internal suspend fun SettingsViewModel.loadLastTelemetryRequestTime() {
    // Each call adds its own collector, so cancel the calling coroutine to stop it.
    settingsRepository.lastTelemetryRequestTimeFlow
        .collect(LastTelemetryRequestTimeCollector(this))
}
