/*
 * Passes the host mode flag to the telemetry collector manager, then debug-logs the raw Boolean.
 */
package network.columba.app.viewmodel

import android.util.Log
import network.columba.app.service.TelemetryCollectorManager

internal suspend fun setTelemetryHostModeEnabledAction(
    telemetryCollectorManager: TelemetryCollectorManager,
    enabled: Boolean,
) {
    telemetryCollectorManager.setHostModeEnabled(enabled)
    // Runs only after setHostModeEnabled returns without throwing.
    Log.d("SettingsViewModel", "Telemetry host mode set to: $enabled")
}
