/*
 * Passes the collector address to telemetryCollectorManager; null means none.
 */
package network.columba.app.viewmodel

import android.util.Log

internal suspend fun SettingsViewModel.setTelemetryCollectorAddress(address: String?) {
    telemetryCollectorManager.setCollectorAddress(address)
    // Logs at most 16 characters, or "none" for null.
    Log.d("SettingsViewModel", "Telemetry collector address set to: ${address?.take(16) ?: "none"}")
}
