package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

/**
 * DataStore edit that saves the last time telemetry was sent.
 */
internal class SaveLastTelemetrySendTimeEdit(private val timestamp: Long) {
    /**
     * Touches only the send-time key; the request time is kept under a separate key.
     */
    operator fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.PreferencesKeys.LAST_TELEMETRY_SEND_TIME] = timestamp
    }
}
