/*
 * Resumes BoundRnsCore.persistTransportData after a suspension by storing the resumed value and
 * calling the method again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.columba.app.rns.host.ipc

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of [BoundRnsCore.persistTransportData]; resuming re-enters it. */
internal class BoundRnsCorePersistTransportDataContinuation(
    private val core: BoundRnsCore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField internal var label = 0

    @JvmField internal var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit and leaves the state's low bits unchanged. Whatever the call yields, a
        // value or the suspension marker, is returned without Result boxing.
        label = label or Int.MIN_VALUE
        return core::persistTransportData.startCoroutineUninterceptedOrReturn(this)
    }
}
