/*
 * Attaches icon data to call history records by index and emits the full list again whenever any
 * record's icon flow emits; nothing runs until collect is called.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import network.columba.app.data.db.entity.PeerIconEntity
import network.columba.app.data.model.CallHistoryRecord

/** Emits [records] with their icon fields filled in each time any of the per-record [flows] emits. */
class EnrichedRecordsFlow(
    private val flows: Array<Flow<PeerIconEntity?>>,
    private val records: List<CallHistoryRecord>,
) : Flow<List<CallHistoryRecord>> {
    override suspend fun collect(collector: FlowCollector<List<CallHistoryRecord>>) {
        // No list is emitted until every flow has emitted once; flows must line up with records by
        // index.
        combine(*flows) { icons ->
            records.mapIndexed { i, record ->
                val icon = icons[i]
                // A null icon sets all three icon fields to null.
                record.copy(
                    iconName = icon?.iconName,
                    iconForegroundColor = icon?.foregroundColor,
                    iconBackgroundColor = icon?.backgroundColor,
                )
            }
        }.collect(collector)
    }
}
