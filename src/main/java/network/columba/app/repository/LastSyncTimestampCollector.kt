/*
 * Wraps a Long? collector so it can receive Preferences snapshots, passing on only the last sync
 * timestamp from each.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LastSyncTimestampCollector(
    private val collector: FlowCollector<Long?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Null when the key is absent; this local shadows the parameter.
        val value = value[SettingsRepository.PreferencesKeys.LAST_SYNC_TIMESTAMP]

        collector.emit(value)
    }
}
