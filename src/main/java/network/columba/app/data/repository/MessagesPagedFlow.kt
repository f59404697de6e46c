package network.columba.app.data.repository

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.db.entity.MessageEntity

/** Wraps a paging flow of message entities, mapping each page to messages. */
class MessagesPagedFlow(
    private val flow: Flow<PagingData<MessageEntity>>,
    private val repository: ConversationRepository,
) : Flow<PagingData<Message>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Message>>) {
        // Nothing runs until collected; each collect call collects the wrapped flow again, passing
        // every page through the mapping collector.
        flow.collect(MessagesPagedCollector(collector, repository))
    }
}
