/*
 * Mirrors each distinct enabled toggle into the manager's state, then restarts periodic sending
 * and refreshes location tracking, without restarting periodic requests.
 */
package network.columba.app.service

import android.util.Log
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Observes the telemetry collector enabled toggle from settings.
 */
internal class TelemetryCollectorEnabledObserver(
    private val manager: TelemetryCollectorManager,
) {
    suspend fun observe() {
        manager.settingsRepository.telemetryCollectorEnabledFlow
            .distinctUntilChanged()
            .collect { enabled ->
                manager._isEnabled.value = enabled
                Log.d("TelemetryCollectorManager", "Collector enabled: $enabled")
                // State is set first so that restartPeriodicSend and shouldTrackLocation see the
                // new toggle.
                manager.restartPeriodicSend()
                // The interval is stored in seconds; 300 becomes 300000 ms.
                manager.locationTracker.update(manager.shouldTrackLocation(), manager._sendIntervalSeconds.value * 1000L)
            }
    }
}
