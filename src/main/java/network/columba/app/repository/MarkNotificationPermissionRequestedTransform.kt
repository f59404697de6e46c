/*
 * Sets the notification permission requested flag to true in a mutable preferences edit; it only
 * writes true and never clears it.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal object MarkNotificationPermissionRequestedTransform :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SettingsRepository.PreferencesKeys.HAS_REQUESTED_NOTIFICATION_PERMISSION] = true
    }
}
