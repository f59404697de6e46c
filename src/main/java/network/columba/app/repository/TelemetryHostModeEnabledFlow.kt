/*
 * Wraps a Preferences flow as a cold Boolean flow that does nothing until it is collected.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TelemetryHostModeEnabledFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect starts its own upstream collection through a new wrapper.
        upstream.collect(TelemetryHostModeEnabledCollector(collector))
    }
}
