/*
 * Resumes InterfaceConfigManager.restoreAnnounceIdentitiesInBatches after it suspends:
 * invokeSuspend keeps the delivered result, flags the label with its sign bit and re-enters the
 * function with this object as its only argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.columba.app.service

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RestoreAnnounceIdentitiesContinuation(
    private val manager: InterfaceConfigManager,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the state machine as resumed before re-entering the suspend function.
        this.label = this.label or Integer.MIN_VALUE
        // The cast exposes the continuation parameter, so this object can be supplied directly.
        @Suppress("UNCHECKED_CAST")
        val restoreInBatches = manager::restoreAnnounceIdentitiesInBatches as (Continuation<Any?>) -> Any?
        return restoreInBatches(this)
    }
}
