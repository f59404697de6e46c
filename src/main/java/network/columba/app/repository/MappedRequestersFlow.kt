/*
 * Turns a flow of preferences into a flow of allowed telemetry requester sets, each mapped and
 * normalized by MappedRequestersCollector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedRequestersFlow(
    private val source: Flow<Preferences>,
    private val repository: SettingsRepository,
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        // Each collect call starts a new collection of the source.
        source.collect(MappedRequestersCollector(collector, repository))
    }
}
