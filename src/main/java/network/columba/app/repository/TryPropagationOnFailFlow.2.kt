package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every upstream value through [TryPropagationOnFailCollector] on its way to the collector.
 */
class TryPropagationOnFailFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A fresh wrapper is built for every collection, so separate collectors never share one.
        upstream.collect(TryPropagationOnFailCollector(collector))
    }
}
