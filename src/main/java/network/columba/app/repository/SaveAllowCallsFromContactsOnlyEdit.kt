/*
 * Writes the allow-calls-from-contacts-only choice into a preferences edit, replacing any earlier
 * value.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun saveAllowCallsFromContactsOnlyEdit(
    preferences: MutablePreferences,
    enabled: Boolean,
) {
    preferences[SettingsRepository.PreferencesKeys.ALLOW_CALLS_FROM_CONTACTS_ONLY] = enabled
}
