package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that emits last-synced timestamps.
 */
class LastSyncTimestampFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Long?> {
    /**
     * Each collect starts its own upstream collection and emits one value per Preferences
     * emission, repeats included.
     */
    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect(LastSyncTimestampCollector(collector))
    }
}
