package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow of the incoming message size limit in KB, mapped from the stored preferences. */
internal class IncomingMessageSizeLimitKbMapFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect starts a fresh upstream collection, wrapping this collector in a new
        // mapping collector.
        upstream.collect(IncomingMessageSizeLimitKbMapCollector(collector))
    }
}
