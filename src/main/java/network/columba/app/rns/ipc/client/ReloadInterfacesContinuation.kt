@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.columba.app.rns.ipc.client

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import network.columba.app.rns.api.model.InterfaceConfig

/**
 * State of a suspended reloadInterfaces call; resuming calls reloadInterfaces again with the same
 * configs, completing into this object.
 */
internal class ReloadInterfacesContinuation(
    private val admin: ClientRnsTransportAdmin,
    private val configs: List<InterfaceConfig>,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var label: Int = 0

    var spilledValue: Any? = null

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sign bit marks this continuation as resumed; the re-entered call completes into it.
        this.label = this.label or Int.MIN_VALUE
        return admin::reloadInterfaces.startCoroutineUninterceptedOrReturn(configs, this)
    }
}
