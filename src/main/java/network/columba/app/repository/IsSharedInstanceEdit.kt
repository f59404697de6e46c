/*
 * Suspend edit, usable as a DataStore edit transform, that writes the shared-instance flag
 * unchanged into the preferences.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal class IsSharedInstanceEdit(
    private val isShared: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.PreferencesKeys.IS_SHARED_INSTANCE] = isShared
    }
}
