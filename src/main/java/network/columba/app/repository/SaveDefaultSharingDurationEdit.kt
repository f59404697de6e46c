/*
 * Writes the default sharing duration string into a DataStore preferences edit under
 * SettingsRepository's DEFAULT_SHARING_DURATION key.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun saveDefaultSharingDurationEdit(
    preferences: MutablePreferences,
    duration: String,
) {
    preferences[SettingsRepository.PreferencesKeys.DEFAULT_SHARING_DURATION] = duration
}
