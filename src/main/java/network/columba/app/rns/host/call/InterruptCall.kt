/*
 * Passes the attempt id and end time to the history DAO and returns its result.
 */
package network.columba.app.rns.host.call

internal suspend fun ServiceCallLifecycle.interruptCall(
    callAttemptId: String,
    endedAt: Long,
): Boolean = callHistoryDao.interruptCall(callAttemptId, endedAt)
