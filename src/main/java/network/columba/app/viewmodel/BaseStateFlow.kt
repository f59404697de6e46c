/*
 * Turns an optional call history record into a stream of details states, allowing a call only when
 * the peer is not blocked and an active identity exists, and emitting an error state if any source
 * fails.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import network.columba.app.data.model.CallHistoryRecord

/** Emits the details state for [record], or an empty state when there is no record. */
internal suspend fun CallDetailsViewModel.emitBaseState(
    collector: FlowCollector<CallDetailsState>,
    record: CallHistoryRecord?,
) {
    collector.emitAll(
        if (record == null) {
            flowOf(CallDetailsState(record, false))
        } else {
            // Combine emits nothing until all three flows have produced a value; live call updates
            // are ignored but still cause a fresh state.
            combine(
                blockedPeerRepository.isIdentityBlockedFlow(record.remoteIdentityHash),
                liveCallState,
                repository.observeActiveIdentityHash(),
            ) { isBlocked, _, activeIdentityHash ->
                CallDetailsState(
                    record,
                    false,
                    canStartCall = !isBlocked && activeIdentityHash != null,
                )
            }.onStart {
                // Gives collectors a default state for the record while combine waits.
                emit(CallDetailsState(record))
            }.catch {
                emit(CallDetailsState(record, false, actionError = true))
            }
        },
    )
}
