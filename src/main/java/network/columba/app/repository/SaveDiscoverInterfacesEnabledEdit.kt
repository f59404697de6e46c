/*
 * Records the interface-discovery flag as a Boolean in a DataStore preferences edit under
 * DISCOVER_INTERFACES_ENABLED.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun saveDiscoverInterfacesEnabledEdit(
    preferences: MutablePreferences,
    enabled: Boolean,
) {
    preferences[SettingsRepository.PreferencesKeys.DISCOVER_INTERFACES_ENABLED] = enabled
}
