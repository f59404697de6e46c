/*
 * Passes the telemetry request on/off choice to the manager, then logs "enabled" or "disabled".
 */
package network.columba.app.viewmodel

import android.util.Log
import network.columba.app.service.TelemetryCollectorManager

internal suspend fun setTelemetryRequestEnabledAction(
    telemetryCollectorManager: TelemetryCollectorManager,
    enabled: Boolean,
) {
    telemetryCollectorManager.setRequestEnabled(enabled)
    // Skipped if setRequestEnabled throws, since the exception leaves the function first.
    Log.d("SettingsViewModel", "Telemetry request ${if (enabled) "enabled" else "disabled"}")
}
