package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsRepositorySpecialInlinedMap43(
    private val upstream: Flow<*>,
    private val settingsRepositorySpecialInlinedMap43Collector: (FlowCollector<Boolean>) -> FlowCollector<Any?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect re-subscribes upstream and passes every value through
        // settingsRepositorySpecialInlinedMap43Collector, which wraps the collector.
        upstream.collect(
            settingsRepositorySpecialInlinedMap43Collector(collector),
        )
    }
}
