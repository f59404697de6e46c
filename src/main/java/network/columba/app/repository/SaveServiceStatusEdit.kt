/*
 * Writes the status string given at construction into the last-service-status preference whenever
 * invoked.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences
import network.columba.app.repository.SettingsRepository.PreferencesKeys

internal class SaveServiceStatusEdit(
    private val status: String,
) {
    /**
     * Each call overwrites any earlier stored status with this same value.
     */
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesKeys.LAST_SERVICE_STATUS] = status
    }
}
