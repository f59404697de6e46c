package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lazy flow transformer for auto-retrieve enabled preference.
 */
class AutoRetrieveEnabledFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits on every upstream preferences change, even when this value is unchanged; a missing
        // key counts as enabled.
        upstream.collect { preferences ->
            collector.emit(preferences[SettingsRepository.PreferencesKeys.AUTO_RETRIEVE_ENABLED] ?: true)
        }
    }
}
