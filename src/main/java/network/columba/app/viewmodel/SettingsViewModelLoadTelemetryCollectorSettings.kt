package network.columba.app.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Suspends for as long as the flow stays active, so run it in its own coroutine.
 */
internal suspend fun SettingsViewModel.loadTelemetryCollectorSettings() {
    // Keep the set of allowed telemetry requester hashes in sync with the repository
    settingsRepository.telemetryAllowedRequestersFlow.collect { allowedHashes ->
        _state.update { it.copy(telemetryAllowedRequesters = allowedHashes) }
    }
}
