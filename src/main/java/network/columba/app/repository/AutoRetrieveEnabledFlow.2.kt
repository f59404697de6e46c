package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoRetrieveEnabledFlow(
    private val source: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits once for every preferences snapshot, even if this value is unchanged; an unset key
        // counts as enabled.
        source.collect { preferences ->
            collector.emit(preferences[SettingsRepository.PreferencesKeys.AUTO_RETRIEVE_ENABLED] ?: true)
        }
    }
}
