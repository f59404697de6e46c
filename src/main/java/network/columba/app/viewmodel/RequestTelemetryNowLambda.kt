package network.columba.app.viewmodel

import android.util.Log

/**
 * Requests telemetry immediately on user request.
 */
internal suspend fun SettingsViewModel.requestTelemetryNow() {
    Log.d("SettingsViewModel", "User triggered manual telemetry request")
    // Runs on every call; this function adds no throttling or deduplication.
    telemetryCollectorManager.requestTelemetryNow()
}
