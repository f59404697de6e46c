/*
 * Adapts a flow of paged message entities into paged UI models by converting each entity on its
 * way through, then forwarding the converted paging data to the wrapped downstream collector.
 */
package network.columba.app.viewmodel

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.db.entity.MessageEntity
import network.columba.app.data.repository.toDomainMessage
import network.columba.app.ui.model.MessageUi
import network.columba.app.ui.model.toMessageUi

class MessagingViewModelMessagesMapCollector<T>(private val downstream: FlowCollector<PagingData<MessageUi>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Callers must only emit PagingData of MessageEntity here, since the type parameter T is
        // unchecked.
        val pagingData = value as PagingData<MessageEntity>
        // Each stored entity goes through the domain model before becoming a UI model
        val mappedPagingData = pagingData.map { entity -> entity.toDomainMessage().toMessageUi() }
        downstream.emit(mappedPagingData)
    }
}
