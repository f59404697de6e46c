/*
 * Writes the location-sharing flag into a DataStore preferences edit, replacing any earlier stored
 * value.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

private suspend fun setLocationSharingEnabled(
    preferences: MutablePreferences,
    enabled: Boolean,
) {
    preferences[SettingsRepository.PreferencesKeys.LOCATION_SHARING_ENABLED] = enabled
}
