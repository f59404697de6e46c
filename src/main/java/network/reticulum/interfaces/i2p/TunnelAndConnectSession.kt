/*
 * Runs I2PSamClient.createSession with the peer's SAM address as a two-argument suspend lambda
 * bound to a coroutine scope. Calling invoke makes a new instance via create, tied to the given
 * completion, and starts it at state 0. The createSession result is then returned straight from
 * invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.reticulum.interfaces.i2p

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambda used by I2PInterfacePeer.tunnelAndConnect to open the SAM session:
//   I2PSamClient.createSession(sessionName, samAddress)
internal class TunnelAndConnectSession(
    private val sessionName: String,
    private val peer: I2PInterfacePeer,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            // Only entry state; any other label means the lambda was resumed without going through
            // invoke.
            0 -> {
                result.throwOnFailure()
                I2PSamClient.createSession(sessionName, peer.samAddress)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

    /**
     * The value argument is ignored; only the completion is carried into the copy.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        TunnelAndConnectSession(sessionName, peer, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as TunnelAndConnectSession).invokeSuspend(Result.success(Unit))
}
