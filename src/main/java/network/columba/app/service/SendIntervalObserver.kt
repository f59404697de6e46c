package network.columba.app.service

import kotlinx.coroutines.flow.distinctUntilChanged

/** Observes telemetry send interval changes from settings and restarts the periodic timer. */
internal suspend fun observeSendInterval(manager: TelemetryCollectorManager) {
    // Equal consecutive values are dropped, so an unchanged interval never restarts the timer.
    manager.settingsRepository.telemetrySendIntervalSecondsFlow
        .distinctUntilChanged()
        .collect(SendIntervalCollector(manager))
}
