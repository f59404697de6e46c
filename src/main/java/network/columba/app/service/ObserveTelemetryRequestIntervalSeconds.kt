/*
 * Tracks the stored request interval in _requestIntervalSeconds and restarts the periodic request
 * for each distinct value.
 */
package network.columba.app.service

import android.util.Log

import kotlinx.coroutines.flow.distinctUntilChanged

@Suppress("CyclomaticComplexMethod")
internal suspend fun TelemetryCollectorManager.observeTelemetryRequestIntervalSeconds() {
    settingsRepository.telemetryRequestIntervalSecondsFlow
        .distinctUntilChanged()
        .collect { interval ->
            _requestIntervalSeconds.value = interval
            Log.d("TelemetryCollectorManager", "Request interval updated: ${interval}s")

            // The first collected value also triggers a restart, because distinctUntilChanged
            // always passes the initial emission.
            restartPeriodicRequest()
        }
}
