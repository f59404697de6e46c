package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThemeOutputFlow(
    private val source: Flow<String?>,
    private val themeOutputCollector: (FlowCollector<String?>) -> FlowCollector<String?>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call subscribes to source again with a new wrapper from themeOutputCollector.
        source.collect(themeOutputCollector(collector))
    }
}
