/*
 * Writes enabled under ALLOW_VOICE_CALLS in the given mutable DataStore preferences, replacing any
 * stored value.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun setAllowVoiceCalls(
    preferences: MutablePreferences,
    enabled: Boolean,
) {
    preferences[SettingsRepository.PreferencesKeys.ALLOW_VOICE_CALLS] = enabled
}
