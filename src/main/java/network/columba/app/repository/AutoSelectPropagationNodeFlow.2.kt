package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper for auto-select propagation node preference.
 * Defaults to true (enabled).
 */
class AutoSelectPropagationNodeFlow(
    private val flow: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A missing key yields true, and every preference change re-emits, even when this value is
        // unchanged.
        flow.collect { preferences ->
            collector.emit(preferences[SettingsRepository.PreferencesKeys.AUTO_SELECT_PROPAGATION_NODE] ?: true)
        }
    }
}
