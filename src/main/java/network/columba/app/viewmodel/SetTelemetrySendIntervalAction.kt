/*
 * Hands the send interval in seconds to the telemetry collector manager, then logs it.
 */
package network.columba.app.viewmodel

import android.util.Log
import network.columba.app.service.TelemetryCollectorManager

internal suspend fun setTelemetrySendIntervalAction(
    telemetryCollectorManager: TelemetryCollectorManager,
    seconds: Int,
) {
    // No range check here, so any Int, including zero or negatives, is forwarded as given.
    telemetryCollectorManager.setSendIntervalSeconds(seconds)
    Log.d("SettingsViewModel", "Telemetry send interval set to: ${seconds}s")
}
