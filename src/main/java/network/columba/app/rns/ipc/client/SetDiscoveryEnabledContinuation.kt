/*
 * Keeps the state of a suspended setDiscoveryEnabled call. invokeSuspend stores the resumed value
 * and re-enters that function with this object as its completion. The file-level suppression is
 * what allows reading the internal Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.columba.app.rns.ipc.client

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SetDiscoveryEnabledContinuation(
    private val admin: ClientRnsTransportAdmin,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var label: Int = 0

    var spilledEnabled: Boolean = false

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sign bit marks this continuation as resumed; the re-entered call completes into it.
        this.label = this.label or Int.MIN_VALUE
        // Every resume passes false here, whatever flag the first call received.
        return admin::setDiscoveryEnabled.startCoroutineUninterceptedOrReturn(false, this)
    }
}
