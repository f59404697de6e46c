/*
 * Writes the announce-filter-while-hosting flag into a DataStore preferences edit, overwriting any
 * earlier value for that key.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences
import network.columba.app.repository.SettingsRepository.PreferencesKeys

internal fun MutablePreferences.setAnnounceFilterWhileHosting(enabled: Boolean) {
    this[PreferencesKeys.ANNOUNCE_FILTER_WHILE_HOSTING] = enabled
}
