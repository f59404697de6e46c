/*
 * Resumes InterfaceConfigManager.applyInterfaceChanges after it suspends: invokeSuspend stores the
 * incoming result, sets the sign bit of the label, then calls that function again with this object
 * as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.columba.app.service

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class ApplyInterfaceChangesContinuation(
    private val manager: InterfaceConfigManager,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the state machine as resumed before re-entering the suspend function.
        this.label = this.label or Integer.MIN_VALUE
        // The cast exposes the continuation parameter of the suspend function, so this object can
        // be passed to it directly.
        @Suppress("UNCHECKED_CAST")
        val applyChanges = manager::applyInterfaceChanges as (Any?, Any?, Continuation<Any?>) -> Any?
        return applyChanges(null, null, this)
    }
}
