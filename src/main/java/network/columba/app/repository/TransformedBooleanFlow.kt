/*
 * Turns a flow of arbitrary values into a Boolean flow through a caller-supplied factory that
 * wraps the downstream Boolean collector.
 */
package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow implementation for the transformed boolean property.
 */
class TransformedBooleanFlow(
    private val flow: Flow<Any?>,
    private val transformedBooleanCollector: (FlowCollector<Boolean>) -> FlowCollector<Any?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The factory runs on every collect call, so each collection gets its own wrapper.
        flow.collect(transformedBooleanCollector(collector))
    }
}
