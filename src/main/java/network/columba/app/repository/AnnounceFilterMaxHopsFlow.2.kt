package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.repository.SettingsRepository.PreferencesKeys

class AnnounceFilterMaxHopsFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Emits on every upstream preferences change, even unrelated ones. An unset key emits 0.
        upstream.collect { prefs ->
            collector.emit(prefs[PreferencesKeys.ANNOUNCE_FILTER_MAX_HOPS] ?: 0)
        }
    }
}
