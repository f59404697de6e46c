/*
 * Turns a flow of preference snapshots into a flow of the discover-interfaces flag, reading an
 * absent key as false.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow adapter that emits whether discover-interfaces is enabled. */
internal class DiscoverInterfacesEnabledFlow(
    private val source: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts a separate collection of source, with a new wrapping collector
        // per call.
        source.collect(DiscoverInterfacesEnabledCollector(collector))
    }
}
