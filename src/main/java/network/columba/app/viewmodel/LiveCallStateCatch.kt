package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Any error in the upstream live-call flow is emitted as a failed lookup
 * without a state.
 */
internal class LiveCallStateCatch {
    suspend operator fun invoke(
        collector: FlowCollector<LiveCallLookup>,
        ex: Throwable,
    ) {
        // The error is dropped; consumers see it as an ordinary failed poll.
        collector.emit(LiveCallLookup(null, false))
    }
}
