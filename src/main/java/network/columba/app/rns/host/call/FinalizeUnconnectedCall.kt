/*
 * Ends an unconnected call attempt in call history, after checking that the outcome fits the
 * active attempt's direction.
 */
package network.columba.app.rns.host.call

import network.columba.app.rns.api.call.UnconnectedOutcome

internal suspend fun ServiceCallLifecycle.finalizeUnconnectedCall(
    callAttemptId: String,
    outcome: UnconnectedOutcome,
    endedAt: Long,
): Boolean {
    // Throws IllegalStateException when no attempt is active, before anything is written to
    // history.
    val attempt = _activeAttempt.value ?: error("Required value was null.")
    check(isValidBeforeConnection(outcome, attempt.direction)) {
        "Outcome $outcome is invalid for an unconnected ${attempt.direction} call"
    }
    return callHistoryDao.finalizeUnconnectedCall(
        callAttemptId,
        endedAt,
        outcome.name,
    )
}
