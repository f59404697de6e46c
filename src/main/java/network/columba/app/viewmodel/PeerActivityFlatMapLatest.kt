/*
 * Turns one upstream value, read as a peer key, into that peer's activity flow and emits every
 * value into the given collector. With a null key, one null is emitted instead. invoke stores the
 * collector and value in a fresh instance and runs state 0. State 0 chooses the source, moves
 * label to 1 and starts emitAll with this object as continuation. The resume after a suspension
 * enters state 1, which rethrows any failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package network.columba.app.viewmodel

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.emitAll

internal class PeerActivityFlatMapLatest(
    completion: kotlin.coroutines.Continuation<Any?>?,
    private val viewModel: MessagingViewModel,
) : kotlin.coroutines.jvm.internal.SuspendLambda(3, completion),
    kotlin.jvm.functions.Function3<
        kotlinx.coroutines.flow.FlowCollector<Any?>,
        Any?,
        kotlin.coroutines.Continuation<Any?>?,
        Any?,
    > {
    private var label = 0
    private var collector: kotlinx.coroutines.flow.FlowCollector<Any?>? = null
    private var item: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val collector = collector!!
                val activeKey = item as String?
                // Only a non-null key gets a live flow; otherwise a single null is emitted.
                val source =
                    if (activeKey != null) {
                        // Wrapping the call in flow { } defers viewModel.peerActivity until the
                        // source is collected.
                        kotlinx.coroutines.flow.flow<network.columba.app.data.db.entity.PeerActivityEntity?> { emitAll(viewModel.peerActivity(activeKey)) }
                    } else {
                        kotlinx.coroutines.flow
                            .flowOf(value = null)
                    }
                label = 1
                // A COROUTINE_SUSPENDED result is passed straight up. Any other result means
                // emitting finished without suspending, and Unit is returned.
                if (suspend { collector.emitAll(source) }.startCoroutineUninterceptedOrReturn(this) == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                    return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                }
            }

            1 -> {
                // This rethrows a failure from emitAll, such as an exception thrown by the
                // collector.
                result.getOrThrow()
            }

            else -> {
                error("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }

    override operator fun invoke(
        collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
        value: Any?,
        continuation: kotlin.coroutines.Continuation<Any?>?,
    ): Any? {
        // A fresh copy per call keeps the collector and item of each invocation separate.
        val copy = PeerActivityFlatMapLatest(continuation, viewModel)
        copy.collector = collector
        copy.item = value
        return copy.invokeSuspend(Result.success(Unit))
    }
}
