/*
 * Maps a flow of preference snapshots to strings, emitting one string per snapshot.
 */
package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import androidx.datastore.preferences.core.Preferences

/**
 * Fetches a [String] from a [Preferences] object.
 */
class SettingsRepositoryMap26(
    private val flow: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call collects the preference flow afresh, with a new mapping collector
        // around the caller's collector.
        flow.collect(SettingsRepositoryMap26Collector(collector))
    }
}
