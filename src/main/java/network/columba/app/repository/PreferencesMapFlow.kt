package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesMapFlow(
    private val source: Flow<String?>,
    private val preferencesMapCollector: (FlowCollector<String?>) -> FlowCollector<String?>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call subscribes to source again with a new wrapper from preferencesMapCollector.
        source.collect(preferencesMapCollector(collector))
    }
}
