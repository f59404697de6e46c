/*
 * Maps a stream of DataStore preferences to the stored autoconnect interface mode, emitting null
 * whenever that key is unset.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.repository.SettingsRepository.PreferencesKeys

class AutoconnectInterfaceModeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Emits once per upstream snapshot, so an unchanged mode is emitted again with no
        // filtering of repeats.
        upstream.collect { preferences ->
            collector.emit(preferences[PreferencesKeys.AUTOCONNECT_INTERFACE_MODE])
        }
    }
}
