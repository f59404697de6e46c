package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.repository.SettingsRepository.PreferencesKeys

class AutoconnectIfacOnlyFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits once per upstream preferences snapshot, even when the flag is unchanged; a missing
        // key reads as false.
        upstream.collect { preferences ->
            collector.emit(preferences[PreferencesKeys.AUTOCONNECT_IFAC_ONLY] ?: false)
        }
    }
}
