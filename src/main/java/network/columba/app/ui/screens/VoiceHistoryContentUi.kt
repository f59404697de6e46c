/*
 * Shows the call history list. A loading spinner replaces the whole list. A stale list gets a
 * retry button above the rows. Each row takes its own clock from produceState, so the length of a
 * connected call can advance while the rest of the list stays unchanged.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.text.DateFormat
import java.util.Date
import network.columba.app.data.model.CallHistoryRecord
import network.columba.app.viewmodel.VoiceHistoryState

/**
 * The call history: one row a call, newest first, the live call's length ticking; a stale list
 * offers a retry.
 */
@Composable
fun VoiceHistoryContent(
    state: VoiceHistoryState,
    onRecordClick: (CallHistoryRecord) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The early return skips the list entirely, so the retry button is hidden while loading.
    if (state.isLoading) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    LazyColumn(modifier.fillMaxSize()) {
        if (state.isStale) item { OutlinedButton(onClick = onRetry, content = `ComposableSingletons$VoiceHistoryContentKt`.`lambda$116196120`) }
        // Rows are keyed by callAttemptId; LazyColumn needs every key to be unique.
        items(state.records.size, key = { state.records[it].callAttemptId }) { index ->
            val record = state.records[index]
            VoiceHistoryRow(record, record.callAttemptId == state.activeCallAttemptId, VoiceHistoryRecordClick(onRecordClick, record))
        }
    }
}

@Composable
private fun VoiceHistoryRow(
    record: CallHistoryRecord,
    isActiveCall: Boolean,
    onClick: () -> Unit,
) {
    // The producer restarts whenever the record or its active flag changes; until it emits, now is
    // the time of first composition.
    val now by produceState(System.currentTimeMillis(), record, isActiveCall) { updateCurrentTime(record, isActiveCall) }
    val format = remember { DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT) }
    // A record with no displayName shows the first 16 characters of its hash. The duration appears
    // only once connectedAt is set and uses endedAt, or the ticking now while the call is open.
    // Integer division drops the remainder: connectedAt 10000 and now 75500 give "65 s".
    ListItem(
        headlineContent = { Text(record.displayName ?: record.remoteIdentityHash.take(16)) },
        supportingContent = { Text(format.format(Date(record.attemptedAt))) },
        trailingContent = { record.connectedAt?.let { Text("%d s".format(((record.endedAt ?: now) - it) / 1000)) } },
        modifier = Modifier.clickable(onClick = onClick),
    )
}
