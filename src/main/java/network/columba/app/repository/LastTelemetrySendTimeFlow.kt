/*
 * Turns a Preferences flow into a flow of the stored send timestamp, passing each snapshot through
 * unfiltered.
 */
package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class LastTelemetrySendTimeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        // Each collect starts its own upstream collection, which runs in the caller's coroutine.
        upstream.collect(LastTelemetrySendTimeCollector(collector))
    }
}
