package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Extracted from [SettingsRepository]. */
class RetrievalIntervalSecondsFlow(
    private val source: Flow<Preferences>,
) : Flow<Int> {
    /**
     * Each collect re-subscribes to source, wrapping the downstream collector afresh per
     * subscription.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(RetrievalIntervalSecondsCollector(collector))
    }
}
