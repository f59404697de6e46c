package network.columba.app.rns.api.call

// An attempt that was already exposed is recorded as interrupted; otherwise it is discarded.
private suspend fun AcceptedCallLifecycle.endAttempt(
    snapshot: CallAttemptSnapshot,
    exposed: Boolean,
): Result<Unit> =
    if (exposed) {
        // Both branches return the recorder's Result as is, with no retry or wrapping.
        recorder.interruptCall(snapshot.callAttemptId)
    } else {
        recorder.discardCallAttempt(snapshot.callAttemptId)
    }
