package network.columba.app.rns.host.call

import network.columba.app.data.db.dao.CallHistoryDao
import network.columba.app.rns.api.call.CallFailureReason

/**
 * Build the call-history terminal-transition action that stamps the attempt as failed,
 * recording the end time and the failure reason name.
 */
internal fun failCallAttemptAction(
    callHistoryDao: CallHistoryDao,
    callAttemptId: String,
    failureReason: CallFailureReason,
): suspend (endedAt: Long) -> Boolean =
    { endedAt -> callHistoryDao.failCallAttempt(callAttemptId, endedAt, failureReason.name) }
