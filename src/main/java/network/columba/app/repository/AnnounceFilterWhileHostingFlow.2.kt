package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the announce-filter-while-hosting toggle state.
 *
 * Defaults to `false` when the preference has not yet been written.
 */
internal class AnnounceFilterWhileHostingFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each Preferences snapshot yields one value. A missing key reads as false, so hosting
        // stays unfiltered until the toggle is explicitly written.
        upstream.collect { prefs ->
            collector.emit(
                prefs[SettingsRepository.PreferencesKeys.ANNOUNCE_FILTER_WHILE_HOSTING] ?: false,
            )
        }
    }
}
