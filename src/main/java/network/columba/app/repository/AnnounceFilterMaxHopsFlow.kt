package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the announce filter max hops, 0 when unset.
private class AnnounceFilterMaxHopsFlow(
    private val flow: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Emits once per snapshot, so changes to other keys repeat the same hop value.
        flow.collect { prefs ->
            collector.emit(prefs[SettingsRepository.PreferencesKeys.ANNOUNCE_FILTER_MAX_HOPS] ?: 0)
        }
    }
}
