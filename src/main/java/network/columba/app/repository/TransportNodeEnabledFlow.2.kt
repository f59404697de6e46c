package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that emits whether transport node mode is enabled.
 */
class TransportNodeEnabledFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    /**
     * Each collector gets its own upstream collection and one Boolean per Preferences emission.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TransportNodeEnabledCollector(collector))
    }
}
