package network.columba.app.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.db.entity.MessageEntity

/**
 * Flow wrapper that maps each paged emission of message entities to [Message]s.
 *
 * The transformation is applied lazily as pages are loaded.
 */
class MessagesPagedBySentTimeFlow(
    private val flow: Flow<PagingData<MessageEntity>>,
    private val repository: ConversationRepository,
) : Flow<PagingData<Message>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Message>>) {
        // Each collect starts a fresh upstream collection, so separate collectors never share
        // pages.
        flow.collect { pagingData ->
            // Convert each entity of the emission to a Message
            val transformed =
                pagingData.map { entity ->
                    repository.toMessage(entity)
                }
            // Emits once per upstream emission, in order; the upstream suspends until the
            // downstream collector returns.
            collector.emit(transformed)
        }
    }
}
