/*
 * Stores the prerelease-updates flag in the given mutable preferences, keeping false as an
 * explicit value.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun applyIncludePrereleaseUpdates(
    preferences: MutablePreferences,
    enabled: Boolean,
) {
    preferences[SettingsRepository.PreferencesKeys.INCLUDE_PRERELEASE_UPDATES] = enabled
}
