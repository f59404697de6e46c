package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

/**
 * DataStore edit that saves the last telemetry request time.
 */
internal class SaveLastTelemetryRequestTimeEdit(private val timestamp: Long) {
    /**
     * Replaces any earlier value; the timestamp is stored as given, with no range check.
     */
    operator fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.PreferencesKeys.LAST_TELEMETRY_REQUEST_TIME] = timestamp
    }
}
