package network.columba.app.rns.api.call

/**
 * Records the final state of an accepted call when the lifecycle shuts down:
 * a pending terminal outcome wins, otherwise the call is completed if it was
 * persisted as connected, or interrupted if not.
 */
internal class ShutdownFinalizer(
    private val lifecycle: AcceptedCallLifecycle,
    private val stateLock: Any,
    private val snapshot: CallAttemptSnapshot,
) {
    suspend fun finalizeCall(): Result<Unit> {
        // Read once under stateLock; the branches below use this copy even if the field changes
        // meanwhile.
        val outcome = synchronized(stateLock) { lifecycle.pendingTerminalOutcome }
        return when {
            // A pending outcome wins even over a persisted connection.
            outcome != null -> lifecycle.recorder.finalizeUnconnectedCall(snapshot.callAttemptId, outcome)
            lifecycle.connectedPersisted -> lifecycle.recorder.completeConnectedCall(snapshot.callAttemptId)
            else -> lifecycle.recorder.interruptCall(snapshot.callAttemptId)
        }
    }
}
