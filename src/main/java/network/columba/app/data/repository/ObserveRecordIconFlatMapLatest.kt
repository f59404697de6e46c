/*
 * Adds the peer's icon name and colours to a call history record and emits a new copy whenever the
 * stored icon for its current destination changes.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import network.columba.app.data.model.CallHistoryRecord

@Suppress("FunctionName")
internal suspend fun FlowCollector<CallHistoryRecord?>.observeRecordIconFlatMapLatest(
    repository: CallHistoryRepository,
    record: CallHistoryRecord?,
) {
    val destination = record?.currentDestinationHash
    val flow =
        when {
            // A null record, like one without a destination hash in the else branch, passes
            // through once, unchanged.
            record == null -> flowOf(record)
            destination != null -> {
                // A missing icon row sets all three icon fields to null rather than keeping the
                // record's previous values.
                repository.peerIconDao.observeIcon(destination).map { icon ->
                    record.copy(iconName = icon?.iconName, iconForegroundColor = icon?.foregroundColor, iconBackgroundColor = icon?.backgroundColor)
                }
            }
            else -> flowOf(record)
        }
    emitAll(flow)
}
