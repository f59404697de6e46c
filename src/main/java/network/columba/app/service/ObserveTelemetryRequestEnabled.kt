/*
 * Keeps _requestEnabled in step with the stored setting and starts periodic requests only when the
 * setting is on and _started is already true; every other emitted value stops them.
 */
package network.columba.app.service

import android.util.Log

import kotlinx.coroutines.flow.distinctUntilChanged

@Suppress("CyclomaticComplexMethod")
internal suspend fun TelemetryCollectorManager.observeTelemetryRequestEnabled() {
    settingsRepository.telemetryRequestEnabledFlow
        .distinctUntilChanged()
        .collect { enabled ->
            _requestEnabled.value = enabled
            Log.d("TelemetryCollectorManager", "Request telemetry enabled: $enabled")

            // Turning the setting on while _started is false starts nothing here.
            if (enabled && _started.value) {
                startPeriodicRequest()
            } else {
                stopPeriodicRequest()
            }
        }
}
