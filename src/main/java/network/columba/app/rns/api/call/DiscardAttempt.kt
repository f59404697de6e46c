/*
 * Discards an accepted call attempt through the lifecycle's recorder, using its id.
 */
package network.columba.app.rns.api.call

/**
 * The recorder's Result is returned unchanged, so the caller handles any failure.
 */
private suspend fun AcceptedCallLifecycle.discardAttempt(accepted: CallAttemptSnapshot): Result<Unit> =
    recorder.discardCallAttempt(accepted.callAttemptId)
