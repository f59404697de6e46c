/*
 * Stores the telemetry request interval, in seconds, into a DataStore preferences edit that the
 * caller supplies.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

suspend fun updateTelemetryRequestIntervalSeconds(
    preferences: MutablePreferences,
    seconds: Int,
) {
    // The value is clamped to 60–86400 seconds (one minute to one day), so 30 is saved as 60.
    preferences[SettingsRepository.PreferencesKeys.TELEMETRY_REQUEST_INTERVAL_SECONDS] = seconds.coerceIn(60, 86400)
}
