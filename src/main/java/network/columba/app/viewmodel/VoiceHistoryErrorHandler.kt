/*
 * Emits the state shown when loading voice history fails: the records from the loading phase,
 * marked stale and no longer loading.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.data.model.CallHistoryRecord

private class VoiceHistoryErrorHandler(
    private val loadingRecords: List<CallHistoryRecord>,
    private val model: ChatsViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<VoiceHistoryState>, error: Throwable) {
        // The active call attempt id is read from the model's cache, so an error does not clear
        // it.
        collector.emit(
            VoiceHistoryState(
                records = loadingRecords,
                isLoading = false,
                isStale = true,
                activeCallAttemptId = model.cachedActiveCallAttemptId,
            ),
        )
    }
}
