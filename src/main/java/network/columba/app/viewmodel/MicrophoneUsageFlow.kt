/*
 * Maps each call state from the upstream to a Boolean via callUsesMicrophone, emitting once per
 * state.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.rns.api.model.CallState

class MicrophoneUsageFlow(
    private val upstream: Flow<CallState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing is cached, so repeated states produce repeated emissions.
        upstream.collect { state ->
            collector.emit(callUsesMicrophone(state))
        }
    }
}
