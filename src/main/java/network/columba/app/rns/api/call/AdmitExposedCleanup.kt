package network.columba.app.rns.api.call

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Runs cleanup under [cleanupRetrier], keyed by `snapshot.callAttemptId`. An exposed call
 * attempt is interrupted, an unexposed one is discarded. If the cleanup fails, the cleanup
 * failure is attached as a suppressed exception on [error].
 */
internal suspend fun admitExposedCleanup(
    lifecycle: AcceptedCallLifecycle,
    cleanupRetrier: AcceptedCallCleanupRetrier,
    exposed: Ref.BooleanRef,
    snapshot: CallAttemptSnapshot,
    error: CancellationException,
) {
    // A cleanup failure is only attached to error as suppressed; the caller still chooses whether
    // to throw error.
    cleanupRetrier
        .retry(
            storageKey = snapshot.callAttemptId,
            block = {
                if (exposed.element) {
                    // The flag is read inside the block, so every retry sees its current value.
                    lifecycle.recorder.interruptCall(snapshot.callAttemptId)
                } else {
                    lifecycle.recorder.discardCallAttempt(snapshot.callAttemptId)
                }
            },
        ).onFailure { cleanupFailure ->
            error.addSuppressed(cleanupFailure)
        }
}
