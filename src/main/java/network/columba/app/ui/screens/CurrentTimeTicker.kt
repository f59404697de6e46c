package network.columba.app.ui.screens

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay
import network.columba.app.data.model.CallHistoryRecord

// Refreshes the current time every second while the call is connected, not yet ended and active.
internal suspend fun ProduceStateScope<Long>.updateCurrentTime(
    record: CallHistoryRecord,
    isActiveCall: Boolean,
) {
    // isActiveCall cannot change inside this loop, so once it starts, only a change in the
    // record's fields or cancelling the coroutine stops it.
    while (record.connectedAt != null && record.endedAt == null && isActiveCall) {
        delay(1_000)
        value = System.currentTimeMillis()
    }
}
