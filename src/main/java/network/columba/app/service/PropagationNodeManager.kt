package network.columba.app.service

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PropagationNodeManager {
    /**
     * Kotlin Flow adapter for relay destination hash changes.
     * Maps RelayInfo? to String?.
     */
    private class DestinationHashFlow(
        private val source: Flow<RelayInfo?>,
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            // A null RelayInfo emits null rather than being dropped, and repeats are re-emitted.
            source.collect { info ->
                collector.emit(info?.destinationHash)
            }
        }
    }

    /**
     * Kotlin FlowCollector that syncs relay changes to Python and fires a pending relay retry if due.
     * Inner class so it can reach the manager's relay sync functions.
     */
    private inner class RelayChangesCollector : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // Python is synced before the retry check, so any due retry runs after the new value
            // is pushed; null is passed to both.
            syncRelayToPython(value)
            firePendingRelayRetryIfDue(value)
        }
    }
}
