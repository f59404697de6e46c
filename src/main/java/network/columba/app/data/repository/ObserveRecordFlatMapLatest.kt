/*
 * Streams one call history record with its icon fields, keyed by attempt ID and an identity hash
 * looked up beforehand; with no hash it emits a single null and completes.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

import network.columba.app.data.model.CallHistoryRecord

@Suppress("FunctionName")
internal suspend fun FlowCollector<CallHistoryRecord?>.observeRecordFlatMapLatest(
    repository: CallHistoryRepository,
    callAttemptId: String,
    recordedIdentityHash: String?,
) {
    val flow =
        recordedIdentityHash?.let { identityHash ->
            repository.callHistoryDao.observeHistoryRecord(callAttemptId, identityHash).transformLatest { record ->
                observeRecordIconFlatMapLatest(repository, record)
            }
        } ?: flowOf(null)
    emitAll(flow)
}
