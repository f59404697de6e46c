package network.columba.app.viewmodel

// Keeps the state in sync with every stored interval change; never returns on its own.
internal suspend fun SettingsViewModel.loadTelemetryRequestInterval() {
    // Each call adds its own collector, so cancel the calling coroutine to stop it.
    settingsRepository.telemetryRequestIntervalSecondsFlow
        .collect(TelemetryIntervalCollector(this))
}
