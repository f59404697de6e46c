/*
 * Exposes the discover-interfaces flag as a Flow; each collect wraps the caller's collector and
 * collects the upstream Preferences through it.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms DataStore preferences into discover interfaces enabled state.
 */
class DiscoverInterfacesFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every upstream snapshot yields one emission, with no filtering of repeated values.
        upstream.collect(DiscoverInterfacesCollector(collector))
    }
}
