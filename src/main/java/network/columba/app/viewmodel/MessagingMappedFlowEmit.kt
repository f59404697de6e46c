@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.columba.app.viewmodel

import androidx.paging.PagingData
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import network.columba.app.ui.model.MessageUi

internal class MessagingMappedFlowEmit(
    private val owner: MessagesMappedCollector,
    private val value: PagingData<MessageUi>,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The outcome is kept.
        this.result = result
        // Marks the resume; the re-entered emit keeps its own state and completes into this.
        label = label or Integer.MIN_VALUE
        // The same value is passed again; the re-entered emit completes into this object.
        return owner::emit.startCoroutineUninterceptedOrReturn(value, this)
    }
}
