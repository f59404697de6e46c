/*
 * Copies each new last-request time from settings into _lastRequestTime, skipping consecutive
 * duplicates; the call suspends for as long as the flow keeps emitting.
 */
package network.columba.app.service

import kotlinx.coroutines.flow.distinctUntilChanged

@Suppress("CyclomaticComplexMethod")
internal suspend fun TelemetryCollectorManager.observeLastTelemetryRequestTime() {
    settingsRepository.lastTelemetryRequestTimeFlow
        .distinctUntilChanged()
        .collect { _lastRequestTime.value = it }
}
