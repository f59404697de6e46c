package network.columba.app.viewmodel

import android.util.Log

/**
 * Manual send; any exception from the collector manager reaches the caller.
 */
internal suspend fun SettingsViewModel.sendTelemetryNow() {
    Log.d("SettingsViewModel", "User triggered manual telemetry send")
    telemetryCollectorManager.sendTelemetryNow()
}
