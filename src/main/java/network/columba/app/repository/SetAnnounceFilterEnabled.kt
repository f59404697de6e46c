/*
 * Writes the announce filter on/off flag into a DataStore preferences edit, replacing any earlier
 * value.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences
import network.columba.app.repository.SettingsRepository.PreferencesKeys

internal fun MutablePreferences.setAnnounceFilterEnabled(enabled: Boolean) {
    this[PreferencesKeys.ANNOUNCE_FILTER_ENABLED] = enabled
}
