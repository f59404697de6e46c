/*
 * Stores the sort-by-sent-time flag in the given mutable preferences, writing false explicitly
 * too.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun applySortMessagesBySentTime(
    preferences: MutablePreferences,
    enabled: Boolean,
) {
    preferences[SettingsRepository.PreferencesKeys.SORT_MESSAGES_BY_SENT_TIME] = enabled
}
