/*
 * Relays a Boolean flow through a caller-supplied wrapper around each downstream collector, so the
 * caller decides which values pass on.
 */
package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnsafeTransformFlow(
    private val upstream: Flow<Boolean>,
    private val unsafeTransformCollector: (FlowCollector<Boolean>) -> FlowCollector<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A fresh wrapper is made on each collect call.
        upstream.collect(unsafeTransformCollector(collector))
    }
}
