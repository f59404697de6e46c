/*
 * Re-emits into this collector every list from the repository's icon enrichment of the given
 * records, suspending until that flow completes.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import network.columba.app.data.model.CallHistoryRecord

@Suppress("FunctionName")
internal suspend fun FlowCollector<List<CallHistoryRecord>>.observeHistoryFlatMapLatest(
    repository: CallHistoryRepository,
    list: List<CallHistoryRecord>,
) {
    emitAll(repository.enrichIcons(list))
}
