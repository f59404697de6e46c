package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.repository.SettingsRepository.PreferencesKeys

// Maps each emitted Preferences snapshot to the auto-retrieve flag (true when unset).
class AutoRetrieveEnabledFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Unlike the hosting filter, an unset key defaults to true, and every snapshot emits even
        // when this key is unchanged.
        upstream.collect { preferences ->
            collector.emit(preferences[PreferencesKeys.AUTO_RETRIEVE_ENABLED] ?: true)
        }
    }
}
