package network.columba.app.viewmodel

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.ui.model.MessageUi

/**
 * Maps every page emitted by the upstream flow and re-emits it to the collector.
 */
class MappedMessagesFlow(
    private val upstream: Flow<PagingData<MessageUi>>,
    private val messageMapper: () -> suspend (MessageUi) -> MessageUi,
) : Flow<PagingData<MessageUi>> {
    /**
     * Collecting this flow collects upstream again, and each emitted page gets its own newly built
     * mapper from messageMapper.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<MessageUi>>) {
        upstream.collect { pagingDataDb ->
            val mapped =
                pagingDataDb.map(
                    transform =
                        messageMapper(),
                )
            // Emission suspends until the downstream collector takes the mapped page.
            collector.emit(mapped)
        }
    }
}
