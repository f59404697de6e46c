/*
 * Puts enabled under ANNOUNCE_FILTER_ALLOW_DISCOVERY in the caller's mutable preferences, so a
 * second call replaces the first value.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun setAnnounceFilterAllowDiscovery(
    preferences: MutablePreferences,
    enabled: Boolean,
) {
    preferences[SettingsRepository.PreferencesKeys.ANNOUNCE_FILTER_ALLOW_DISCOVERY] = enabled
}
