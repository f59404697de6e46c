/*
 * Wraps a flow of stored message entities and emits, for each incoming list, one list of Message
 * values built by the repository's toMessage.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.data.db.entity.MessageEntity

class MessageEntityMappingFlow(
    private val source: Flow<List<MessageEntity>>,
    private val repository: ConversationRepository,
) : Flow<List<Message>> {
    override suspend fun collect(collector: FlowCollector<List<Message>>) {
        source.collect { entities ->
            val mapper = repository
            // Order is kept, and an empty entity list yields an empty message list.
            val messages = entities.map { it -> mapper.toMessage(it) }
            collector.emit(messages)
        }
    }
}
