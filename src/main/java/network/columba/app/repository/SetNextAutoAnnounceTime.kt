/*
 * Records or clears the next auto-announce timestamp in a DataStore preferences edit.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

private suspend fun setNextAutoAnnounceTime(
    preferences: MutablePreferences,
    timestamp: Long?,
) {
    if (timestamp != null) {
        preferences[SettingsRepository.PreferencesKeys.NEXT_AUTO_ANNOUNCE_TIME] = timestamp
    } else {
        // A null timestamp removes the key, so a later read of this key finds no stored time.
        preferences.remove(SettingsRepository.PreferencesKeys.NEXT_AUTO_ANNOUNCE_TIME)
    }
}
