/*
 * Exposes the notifications setting as a Boolean flow, mapping each preferences snapshot the
 * source emits to one flag.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

internal class NotificationsEnabledFlow(
    private val source: Flow<Preferences>,
) : Flow<Boolean> {
    /**
     * Each collect call collects the source anew, so every collector gets its own upstream
     * collection.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Notifications count as enabled until the user turns them off.
        return source.map { preferences ->
            preferences[SettingsRepository.PreferencesKeys.NOTIFICATIONS_ENABLED] ?: true
        }.collect(collector)
    }
}
