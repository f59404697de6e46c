/*
 * Writes the constructor's set of requester strings into the telemetry-allowed-requesters
 * preference of the MutablePreferences passed in.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences
import network.columba.app.repository.SettingsRepository.PreferencesKeys

internal class SaveTelemetryAllowedRequestersEdit(
    private val normalized: Set<String>,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // An empty set is stored as an absent key
        if (normalized.isEmpty()) {
            // Readers then see the key as unset rather than as an empty set.
            preferences.remove(PreferencesKeys.TELEMETRY_ALLOWED_REQUESTERS)
        } else {
            // A non-empty set replaces the stored set whole, without merging earlier entries.
            preferences[PreferencesKeys.TELEMETRY_ALLOWED_REQUESTERS] = normalized
        }
    }
}
