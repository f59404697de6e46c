/*
 * Records the identity-unlock flag in the given mutable preferences.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun applyNeedsIdentityUnlock(
    preferences: MutablePreferences,
    value: Boolean,
) {
    if (value) {
        preferences[SettingsRepository.PreferencesKeys.NEEDS_IDENTITY_UNLOCK] = true
    } else {
        // False deletes the key instead of storing false, which leaves the key absent.
        preferences.remove(SettingsRepository.PreferencesKeys.NEEDS_IDENTITY_UNLOCK)
    }
}
