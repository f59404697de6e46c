package network.columba.app.service

import kotlinx.coroutines.flow.distinctUntilChanged

/** Observes lastSendTime from settings and updates in-memory state. */
internal suspend fun observeLastSendTime(manager: TelemetryCollectorManager) {
    // Equal consecutive values are dropped, so only real changes reach the state.
    manager.settingsRepository.lastTelemetrySendTimeFlow
        .distinctUntilChanged()
        .collect(LastSendTimeCollector(manager))
}
