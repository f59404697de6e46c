/*
 * Stores the BLE-disconnected notification toggle into the passed preferences; persisting is left
 * to the caller's DataStore edit.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveNotificationBleDisconnectedEdit(
    preferences: MutablePreferences,
    enabled: Boolean,
) {
    preferences[SettingsRepository.PreferencesKeys.NOTIFICATION_BLE_DISCONNECTED] = enabled
}
