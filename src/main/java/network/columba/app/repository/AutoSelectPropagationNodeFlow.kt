package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoSelectPropagationNodeFlow(
    private val source: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits once for every preferences snapshot, duplicates included; auto-selection stays on
        // until the key is stored.
        source.collect { preferences ->
            collector.emit(preferences[SettingsRepository.PreferencesKeys.AUTO_SELECT_PROPAGATION_NODE] ?: true)
        }
    }
}
