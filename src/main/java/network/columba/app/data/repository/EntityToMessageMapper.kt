package network.columba.app.data.repository

import network.columba.app.data.db.entity.MessageEntity

/**
 * Suspend function to convert entity to domain model.
 */
internal class EntityToMessageMapper(
    private val repository: ConversationRepository,
) : suspend (MessageEntity) -> Message {
    /**
     * Runs once per entity while its page loads, so a slow toMessage delays that page.
     */
    override suspend fun invoke(entity: MessageEntity): Message = repository.toMessage(entity)
}
