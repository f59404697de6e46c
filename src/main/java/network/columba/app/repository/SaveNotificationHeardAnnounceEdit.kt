/*
 * Stores the heard-announce notification toggle into the passed preferences; persisting is left to
 * the caller's DataStore edit.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveNotificationHeardAnnounceEdit(
    preferences: MutablePreferences,
    enabled: Boolean,
) {
    preferences[SettingsRepository.PreferencesKeys.NOTIFICATION_HEARD_ANNOUNCE] = enabled
}
