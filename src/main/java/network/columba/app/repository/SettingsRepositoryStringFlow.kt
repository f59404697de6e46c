/*
 * Presents a stream of preference snapshots as a Flow of String.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Wrapper for string preference flows
class SettingsRepositoryStringFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String> {
    /**
     * Cold flow: every collect call starts its own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { preferences ->
        }
    }
}
