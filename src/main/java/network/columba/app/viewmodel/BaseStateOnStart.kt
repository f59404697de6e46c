package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.model.CallHistoryRecord

/** Emits the record with default lookup fields before the lookups produce a value. */
internal suspend fun FlowCollector<CallDetailsState>.emitInitialState(record: CallHistoryRecord) {
    // Loading ends at once so the record shows while the lookups are still pending.
    emit(CallDetailsState(record = record, isLoading = false))
}
