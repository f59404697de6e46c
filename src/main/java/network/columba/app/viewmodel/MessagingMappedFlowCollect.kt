@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.columba.app.viewmodel

import androidx.paging.PagingData
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.ui.model.MessageUi

internal class MessagingMappedFlowCollect(
    private val owner: MessagesMappedFlow,
    private val collector: FlowCollector<PagingData<MessageUi>>,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The outcome is kept.
        this.result = result
        // Marks the resume; the re-entered collect keeps its own state and completes into this.
        label = label or Integer.MIN_VALUE
        // The same collector is passed again; the re-entered collect completes into this object.
        return owner::collect.startCoroutineUninterceptedOrReturn(collector, this)
    }
}
