package network.columba.app.viewmodel

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.ui.model.MessageUi

class MessagesMappedCollector(
    private val collector: FlowCollector<PagingData<MessageUi>>,
    private val messagesMessageTransform: () -> suspend (MessageUi) -> MessageUi,
) : FlowCollector<PagingData<MessageUi>> {
    override suspend fun emit(value: PagingData<MessageUi>) {
        // PagingData.map transforms items lazily as pages load, and each emitted PagingData gets
        // its own transform from messagesMessageTransform.
        collector.emit(value.map(messagesMessageTransform()))
    }
}
