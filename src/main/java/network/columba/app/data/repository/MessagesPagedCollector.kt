/*
 * Forwards each page of message entities to a downstream collector after converting every entity
 * to a message, so consumers only ever see converted pages.
 */
package network.columba.app.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.db.entity.MessageEntity

class MessagesPagedCollector(
    private val collector: FlowCollector<PagingData<Message>>,
    private val repository: ConversationRepository,
) : FlowCollector<PagingData<MessageEntity>> {
    override suspend fun emit(value: PagingData<MessageEntity>) {
        // The run block puts the repository in scope, which the toMessage conversion needs;
        // PagingData.map applies it to each item as pages load.
        collector.emit(value.map { entity -> repository.run { entity.toMessage() } })
    }
}
