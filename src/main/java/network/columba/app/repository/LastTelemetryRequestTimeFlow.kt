/*
 * Turns a Preferences flow into a flow of the stored request timestamp, one value per upstream
 * snapshot.
 */
package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class LastTelemetryRequestTimeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        // Suspends until upstream ends; each snapshot is mapped inside upstream's own emit call.
        upstream.collect(LastTelemetryRequestTimeCollector(collector))
    }
}
