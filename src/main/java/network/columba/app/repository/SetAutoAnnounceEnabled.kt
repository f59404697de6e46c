/*
 * Sets the auto-announce flag in a MutablePreferences being edited, replacing any earlier value
 * for that key.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences
import network.columba.app.repository.SettingsRepository.PreferencesKeys

internal fun MutablePreferences.setAutoAnnounceEnabled(enabled: Boolean) {
    this[PreferencesKeys.AUTO_ANNOUNCE_ENABLED] = enabled
}
