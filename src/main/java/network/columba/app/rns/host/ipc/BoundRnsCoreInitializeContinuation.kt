/*
 * Resumes BoundRnsCore.initialize after a suspension. The resumed value is stored, the label is
 * flagged, and initialize is called again with this object as its continuation, so each later
 * suspension also resumes here. A value that comes back without suspending is wrapped in a Result,
 * while the suspension marker passes through as is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.columba.app.rns.host.ipc

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of [BoundRnsCore.initialize]; resuming re-enters it and boxes a finished value as a [Result]. */
internal class BoundRnsCoreInitializeContinuation(
    private val core: BoundRnsCore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField internal var spill0: Any? = null

    @JvmField internal var spill1: Any? = null

    @JvmField internal var spill2: Any? = null

    @JvmField internal var label = 0

    @JvmField internal var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Null is passed as initialize's single argument.
        val o = core::initialize.startCoroutineUninterceptedOrReturn(null, this)
        if (o == COROUTINE_SUSPENDED) return o
        return Result<Any?>(o)
    }
}
