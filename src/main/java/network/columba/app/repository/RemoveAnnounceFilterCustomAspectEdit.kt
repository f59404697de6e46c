/*
 * Inside a preferences edit, removes one aspect from the stored custom announce filter aspects.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun removeAnnounceFilterCustomAspectEdit(
    preferences: MutablePreferences,
    aspect: String,
) {
    // If the key was never set, the edit returns early and writes nothing.
    val current =
        preferences[SettingsRepository.PreferencesKeys.ANNOUNCE_FILTER_CUSTOM_ASPECTS] ?: return
    preferences[SettingsRepository.PreferencesKeys.ANNOUNCE_FILTER_CUSTOM_ASPECTS] = current - aspect
}
