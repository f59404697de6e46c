/*
 * Wraps I2PSamClient.streamConnect as a two-argument suspend lambda so it can run inside a
 * coroutine scope. invoke builds a fresh copy bound to the caller's continuation through create.
 * It then runs invokeSuspend once with a successful Unit result, and with label at 0 returns
 * streamConnect's result directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.reticulum.interfaces.i2p

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambda used by I2PInterfacePeer.tunnelAndConnect to open the stream:
//   I2PSamClient.streamConnect(sessionName, dest, samAddress)
internal class StreamConnectSession(
    private val sessionName: String,
    private val dest: String,
    private val peer: I2PInterfacePeer,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Step counter of the state machine; only state 0 is handled, and this class never advances
     * it.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                // Rethrows a failed resume value before the connect starts.
                result.throwOnFailure()
                I2PSamClient.streamConnect(sessionName, dest, peer.samAddress)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StreamConnectSession(sessionName, dest, peer, completion as Continuation<Any?>)

    /**
     * The scope argument goes to create but is not kept by the new instance.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as StreamConnectSession).invokeSuspend(Result.success(Unit))
}
