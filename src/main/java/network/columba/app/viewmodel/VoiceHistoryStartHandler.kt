/*
 * Emits the first voice-history state when loading begins, showing the records already at hand
 * while new ones load.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.data.model.CallHistoryRecord

private class VoiceHistoryStartHandler(
    private val loadingRecords: List<CallHistoryRecord>,
    private val model: ChatsViewModel,
    private val preserveCache: Boolean,
) {
    suspend operator fun invoke(collector: FlowCollector<VoiceHistoryState>) {
        // The cached active attempt id is kept only when preserveCache is true; otherwise this
        // loading state carries null.
        collector.emit(
            VoiceHistoryState(
                records = loadingRecords,
                isLoading = true,
                activeCallAttemptId = model.cachedActiveCallAttemptId.takeIf { preserveCache },
            ),
        )
    }
}
