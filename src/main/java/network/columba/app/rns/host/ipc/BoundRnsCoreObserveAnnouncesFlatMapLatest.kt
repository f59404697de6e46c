/*
 * Runs once for each backend value. invoke builds a fresh instance that holds the downstream
 * collector and the RnsBackend, then starts invokeSuspend. Label 0 fetches
 * backend.core.observeAnnounces() and emits each of its items into the collector. Label 1 is where
 * control re-enters when that emitting finishes after a suspension. A finished run returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package network.columba.app.rns.host.ipc

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.nullOutSpilledVariable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.rns.api.RnsBackend

/** flatMapLatest body of BoundRnsCore.observeAnnounces: re-emits the announces of the latest backend's core. */
internal class BoundRnsCoreObserveAnnouncesFlatMapLatest(completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(3, completion),
    kotlin.jvm.functions.Function3<
        FlowCollector<Any?>,
            @ParameterName(name = "item") Any?,
            Continuation<Any?>?,
            Any?,
        > {
    private var collector: FlowCollector<Any?>? = null

    private var item: Any? = null

    internal var spill: Any? = null

    private var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val downstream = collector
        val it = item
        when (label) {
            0 -> {
                result.getOrThrow()
                // Any item that is not an RnsBackend throws ClassCastException here, before
                // anything is emitted.
                val backend = it as RnsBackend
                val flow = backend.core.observeAnnounces()
                collector = nullOutSpilledVariable(downstream) as FlowCollector<Any?>?
                item = nullOutSpilledVariable(it)
                // This is set before the emit starts, so that when the emit completes and resumes
                // this object, control lands in branch 1.
                label = 1
                if (suspend { downstream!!.emitAll(flow) }.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // Rethrows any failure that emitAll ended with, such as a cancellation, so it goes to
            // the completion instead of a Unit result.
            1 -> result.getOrThrow()
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }

    override operator fun invoke(
        collector: FlowCollector<Any?>,
        item: Any?,
        continuation: Continuation<Any?>?,
    ): Any? {
        val lambda = BoundRnsCoreObserveAnnouncesFlatMapLatest(continuation)
        lambda.collector = collector
        lambda.item = item
        return lambda.invokeSuspend(Result.success(kotlin.Unit))
    }
}
