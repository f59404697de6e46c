/*
 * Passes the telemetry collection on/off choice to the manager, then records it in a debug log.
 */
package network.columba.app.viewmodel

import android.util.Log
import network.columba.app.service.TelemetryCollectorManager

internal suspend fun setTelemetryCollectorEnabledAction(
    telemetryCollectorManager: TelemetryCollectorManager,
    enabled: Boolean,
) {
    telemetryCollectorManager.setEnabled(enabled)
    // Runs only if setEnabled returns normally; an exception skips this log.
    Log.d("SettingsViewModel", "Telemetry collector ${if (enabled) "enabled" else "disabled"}")
}
