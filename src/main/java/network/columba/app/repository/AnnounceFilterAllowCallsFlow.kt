package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lightweight flow that only emits the announce filter "allow calls" setting.
 */
class AnnounceFilterAllowCallsFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect starts a fresh upstream collection, and nothing filters repeats, so any
        // preference change re-emits the same flag.
        upstream.collect(AnnounceFilterAllowCallsCollector(collector))
    }
}
