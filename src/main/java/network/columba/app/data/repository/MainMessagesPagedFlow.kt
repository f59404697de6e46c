/*
 * Converts each page set from an upstream flow of message entities into domain messages through
 * the conversation repository, building a fresh mapper for every emission and passing results
 * straight downstream.
 */
package network.columba.app.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.db.entity.MessageEntity

/**
 * Flow that maps paged MessageEntity to paged Message.
 */
internal class MainMessagesPagedFlow(
    private val upstream: Flow<PagingData<MessageEntity>>,
    private val repository: ConversationRepository,
) : Flow<PagingData<Message>> {
    override suspend fun collect(
        collector: FlowCollector<PagingData<Message>>,
    ) {
        // Collection starts only when downstream collects; each item converts when the paging
        // library loads its page.
        upstream.collect { pagingData ->
            val mapped = pagingData.map(EntityToMessageMapper(repository))
            collector.emit(mapped)
        }
    }
}
