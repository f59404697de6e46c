/*
 * Picks a cleanup action for a call attempt whose admission threw: an attempt not yet exposed is
 * discarded, while an exposed one is failed or interrupted depending on its direction. The
 * original error stays the one carried forward, so a cleanup failure never replaces it.
 */
package network.columba.app.rns.api.call

import kotlin.jvm.internal.Ref

/**
 * Runs cleanup under [cleanupRetrier], keyed by `snapshot.callAttemptId`. If the cleanup
 * fails, the cleanup failure is attached as a suppressed exception on [error].
 */
internal suspend fun admitFailure(
    lifecycle: AcceptedCallLifecycle,
    cleanupRetrier: AcceptedCallCleanupRetrier,
    exposed: Ref.BooleanRef,
    snapshot: CallAttemptSnapshot,
    request: CallAttemptRequest,
    error: Exception,
) {
    cleanupRetrier
        .retry(
            storageKey = snapshot.callAttemptId,
            block = {
                when {
                    // Exposure is checked first, so direction only matters once the attempt has
                    // been exposed.
                    !exposed.element -> lifecycle.recorder.discardCallAttempt(snapshot.callAttemptId)
                    request.direction == CallAttemptDirection.OUTGOING -> {
                        // Exposed outgoing attempts record a failure reason; exposed incoming ones
                        // fall through to interruption.
                        lifecycle.recorder.failCallAttempt(
                            snapshot.callAttemptId,
                            CallFailureReason.UNKNOWN_PREREQUISITE_FAILURE,
                        )
                    }
                    else -> lifecycle.recorder.interruptCall(snapshot.callAttemptId)
                }
            },
        ).onFailure { cleanupFailure ->
            error.addSuppressed(cleanupFailure)
        }
}
