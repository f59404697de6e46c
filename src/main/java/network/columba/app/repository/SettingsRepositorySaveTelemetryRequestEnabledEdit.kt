/*
 * Writes the on/off flag for telemetry requests into a DataStore preferences edit that the caller
 * supplies.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

suspend fun updateTelemetryRequestEnabled(
    preferences: MutablePreferences,
    enabled: Boolean,
) {
    preferences[SettingsRepository.PreferencesKeys.TELEMETRY_REQUEST_ENABLED] = enabled
}
