/*
 * Suspend edit, usable as a DataStore edit transform, that stores the Long timestamp as given,
 * with no range check.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal class LastSyncTimestampEdit(
    private val timestamp: Long,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.PreferencesKeys.LAST_SYNC_TIMESTAMP] = timestamp
    }
}
