/*
 * Wraps a flow of paged messages so each collection sends its emissions through
 * MessagesMappedCollector, which maps every message with a freshly obtained transform.
 */
package network.columba.app.viewmodel

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.ui.model.MessageUi

class MessagesMappedFlow(
    private val flow: Flow<PagingData<MessageUi>>,
    private val messagesMessageTransform: () -> suspend (MessageUi) -> MessageUi,
) : Flow<PagingData<MessageUi>> {
    override suspend fun collect(collector: FlowCollector<PagingData<MessageUi>>) {
        // A new wrapper is built for each collect call, so separate collectors never share one.
        flow.collect(MessagesMappedCollector(collector, messagesMessageTransform))
    }
}
