/*
 * Turns a preferences flow into a flow of the shared-instance flag.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SharedInstanceFlow(
    private val collector: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The this qualifier selects the upstream property, which the downstream parameter
        // shadows.
        this.collector.collect(SharedInstanceCollector<Boolean>(collector))
    }
}
