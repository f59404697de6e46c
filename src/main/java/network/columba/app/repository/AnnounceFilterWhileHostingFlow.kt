/*
 * Adapts a preferences flow into a stateless cold Boolean flow; every collection starts its own
 * upstream collection.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.repository.SettingsRepository.PreferencesKeys

// Maps each emitted Preferences snapshot to the announce-filter-while-hosting flag
// (false when unset).
class AnnounceFilterWhileHostingFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    /**
     * Emits one value per upstream snapshot, repeats included, and returns only when upstream
     * completes.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { preferences ->
            collector.emit(preferences[PreferencesKeys.ANNOUNCE_FILTER_WHILE_HOSTING] ?: false)
        }
    }
}
