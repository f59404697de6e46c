/*
 * Hands the request interval in seconds to the telemetry collector manager, then logs it.
 */
package network.columba.app.viewmodel

import android.util.Log
import network.columba.app.service.TelemetryCollectorManager

internal suspend fun setTelemetryRequestIntervalAction(
    telemetryCollectorManager: TelemetryCollectorManager,
    seconds: Int,
) {
    // Seconds are passed through unchecked, so zero or negative values reach the manager
    // unchanged.
    telemetryCollectorManager.setRequestIntervalSeconds(seconds)
    Log.d("SettingsViewModel", "Telemetry request interval set to: ${seconds}s")
}
