package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.db.entity.PeerIconEntity
import network.columba.app.data.model.CallHistoryRecord

/**
 * Flow that maps the icon flow to [CallHistoryRecord], copying the icon's
 * name and colors into the record.
 *
 * Used internally by [CallHistoryRepository.observeRecord].
 */
internal class ObserveRecordMappedFlow(
    private val flow: Flow<PeerIconEntity?>,
    private val record: CallHistoryRecord,
) : Flow<CallHistoryRecord> {
    /**
     * Each collection re-collects the icon flow and emits one record per icon value, repeats
     * included.
     */
    override suspend fun collect(collector: FlowCollector<CallHistoryRecord>) {
        // A null icon sets all three fields to null, replacing any values the base record already
        // had.
        flow.collect { icon ->
            collector.emit(
                record.copy(
                    iconName = icon?.iconName,
                    iconForegroundColor = icon?.foregroundColor,
                    iconBackgroundColor = icon?.backgroundColor,
                ),
            )
        }
    }
}
