package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import network.columba.app.rns.api.model.CallState

/** Emits the live flow for the latest call state, replacing the previous one. */
internal suspend fun CallDetailsViewModel.emitLiveCallState(collector: FlowCollector<CallState>, state: CallState) {
    // Emits exactly this one state, then returns to the caller.
    collector.emitAll(
        flow {
            emit(state)
        },
    )
}
