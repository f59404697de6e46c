package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.repository.SettingsRepository.PreferencesKeys

/**
 * Flow implementation for last propagation node setting
 */
internal class LastPropagationNodeFlow(
    private val source: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Emits null until a node is stored, and emits again on every preferences change, even
        // when only other keys changed.
        source.collect { preferences ->
            collector.emit(preferences[PreferencesKeys.LAST_PROPAGATION_NODE])
        }
    }
}
