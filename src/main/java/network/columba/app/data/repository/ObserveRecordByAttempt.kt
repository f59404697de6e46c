/*
 * Cold flow that, on each collection, reads the call history row for one attempt once and emits
 * its local identity hash, or null when no row matches.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Suppress("FunctionName")
internal fun observeRecordByAttempt(
    repository: CallHistoryRepository,
    callAttemptId: String,
): Flow<String?> =
    flow {
        val entity = repository.callHistoryDao.getByAttemptId(callAttemptId)
        emit(entity?.localIdentityHash)
    }
