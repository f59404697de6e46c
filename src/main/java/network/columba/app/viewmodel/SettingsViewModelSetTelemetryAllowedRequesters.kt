/*
 * Hands the allowed requester hashes to telemetryCollectorManager.
 */
package network.columba.app.viewmodel

import android.util.Log

internal suspend fun SettingsViewModel.setTelemetryAllowedRequesters(allowedHashes: Set<String>) {
    telemetryCollectorManager.setAllowedRequesters(allowedHashes)
    // Only the set's size is logged, not the hashes.
    Log.d("SettingsViewModel", "Telemetry allowed requesters saved: ${allowedHashes.size}")
}
