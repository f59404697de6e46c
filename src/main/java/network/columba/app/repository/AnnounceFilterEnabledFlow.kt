package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of announce-filter-enabled toggle state.
 *
 * Defaults to `true` when the preference has not yet been written.
 */
internal class AnnounceFilterEnabledFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits once per upstream snapshot, so edits to unrelated keys repeat the current value;
        // nothing here drops duplicates.
        upstream.collect { prefs ->
            collector.emit(
                prefs[SettingsRepository.PreferencesKeys.ANNOUNCE_FILTER_ENABLED] ?: true,
            )
        }
    }
}
