package network.columba.app.viewmodel

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.ui.model.MessageUi

class MessagesPagingFlow(
    private val flow: Flow<PagingData<MessageUi>>,
    private val messagesPagingCollector: (FlowCollector<PagingData<MessageUi>>) -> FlowCollector<PagingData<MessageUi>>,
) : Flow<PagingData<MessageUi>> {
    override suspend fun collect(collector: FlowCollector<PagingData<MessageUi>>) {
        // Each collect call wraps the caller's collector anew, so concurrent collections never
        // share a wrapper from messagesPagingCollector.
        flow.collect(messagesPagingCollector(collector))
    }
}
