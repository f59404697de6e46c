/*
 * Models the stages a call attempt can report: acceptance carrying a snapshot, then ringing,
 * connection, and either a final outcome or a discard, all identified by the attempt id.
 */
package network.columba.app.rns.api.call

sealed interface CallLifecycleEvent {
    data class AttemptAccepted(
        val snapshot: CallAttemptSnapshot,
    ) : CallLifecycleEvent

    data class AttemptRinging(
        val callAttemptId: String,
        val ringingAt: Long,
    ) : CallLifecycleEvent

    data class AttemptConnected(
        val callAttemptId: String,
        val connectedAt: Long,
    ) : CallLifecycleEvent

    data class AttemptFinalized(
        val callAttemptId: String,
        val outcome: CallFinalOutcome,
        val endedAt: Long,
    ) : CallLifecycleEvent

    /**
     * Unlike AttemptFinalized, carries only the id, with no outcome or end time.
     */
    data class AttemptDiscarded(
        val callAttemptId: String,
    ) : CallLifecycleEvent
}
