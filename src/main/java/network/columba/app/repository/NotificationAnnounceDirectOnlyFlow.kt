/*
 * Turns each upstream preferences snapshot into the direct-only announce notification flag; equal
 * consecutive values are emitted again, not filtered.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationAnnounceDirectOnlyFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { preferences ->
            collector.emit(preferences[SettingsRepository.PreferencesKeys.NOTIFICATION_ANNOUNCE_DIRECT_ONLY] ?: true)
        }
    }
}
