/*
 * Keeps the suspended state of queue.clearPendingOperations: the step counter label, one saved
 * slot and the last result. On resume it stores the result, sets the sign bit of label, and calls
 * clearPendingOperations again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package network.columba.app.rns.host.ble.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for BleOperationQueue.clearPendingOperations.
internal class ClearPendingOperationsContinuation(
    private val queue: BleOperationQueue,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var `L$0`: Any? = null
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the call as a resumption of this continuation
        this.label = label or Int.MIN_VALUE
        // The cast exposes the suspend function's continuation parameter, and the call returns
        // either a value or the suspension marker.
        return (queue::clearPendingOperations as (Continuation<Any?>) -> Any?)(this)
    }
}
