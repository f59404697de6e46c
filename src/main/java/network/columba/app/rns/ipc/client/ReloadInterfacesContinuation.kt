package network.columba.app.rns.ipc.client

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * State of a suspended reloadInterfaces call, kept between resumptions so the call can continue
 * where it stopped.
 */
internal class ReloadInterfacesContinuation(
    private val admin: ClientRnsTransportAdmin,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var label: Int = 0

    var spilledValue: Any? = null

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit tells the state machine it is being resumed with this continuation.
        this.label = this.label or Int.MIN_VALUE
        return admin.reloadInterfaces(null, this)
    }
}
