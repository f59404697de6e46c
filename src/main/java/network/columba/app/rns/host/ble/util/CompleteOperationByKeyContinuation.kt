/*
 * Keeps the suspended state of queue.completeOperationByKey: label, three saved slots and the last
 * result. Each resumption re-enters that method through this object, with the sign bit set on
 * label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package network.columba.app.rns.host.ble.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for BleOperationQueue.completeOperationByKey.
internal class CompleteOperationByKeyContinuation(
    private val queue: BleOperationQueue,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the call as a resumption of this continuation
        this.label = label or Int.MIN_VALUE
        // Both parameters are passed as null, and this continuation goes in as the third argument.
        return (
            queue::completeOperationByKey as
                (Any?, Any?, Continuation<Any?>) -> Any?
        )(null, null, this)
    }
}
