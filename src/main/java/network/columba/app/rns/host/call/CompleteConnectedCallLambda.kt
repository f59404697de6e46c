/*
 * Binds one fixed call attempt id to the DAO, so callers pass only the end timestamp and get its
 * Boolean result.
 */
package network.columba.app.rns.host.call

import network.columba.app.data.db.dao.CallHistoryDao

internal class CompleteConnectedCallLambda(
    private val callHistoryDao: CallHistoryDao,
    private val callAttemptId: String,
) : suspend (Long) -> Boolean {
    override suspend fun invoke(endedAt: Long): Boolean = callHistoryDao.completeConnectedCall(callAttemptId, endedAt)
}
