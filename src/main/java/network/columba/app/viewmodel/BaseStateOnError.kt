package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.model.CallHistoryRecord

/** Emits a fail-closed ERROR state when the block, live-call or identity lookup fails. */
internal suspend fun FlowCollector<CallDetailsState>.emitErrorState(
    record: CallHistoryRecord,
    e: Throwable,
) {
    // The record stays shown; ERROR state and the error flag are set together.
    emit(
        CallDetailsState(
            record = record,
            isLoading = false,
            blockLookupState = BlockLookupState.ERROR,
            blockLookupError = true,
        ),
    )
}
