/*
 * Exposes the last sync timestamp as a cold flow, leaving the key lookup to
 * LastSyncTimestampCollector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastSyncTimestampFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        // Each downstream collect starts its own upstream collection.
        upstream.collect(LastSyncTimestampCollector(collector))
    }
}
