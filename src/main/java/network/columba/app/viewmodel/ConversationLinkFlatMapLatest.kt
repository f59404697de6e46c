/*
 * Turns one upstream value, read as a conversation key, into a flow of that key's link state and
 * emits it all into the given collector. With a null key, a single null is emitted instead. invoke
 * copies the collector and value into a fresh instance and runs state 0. State 0 builds the
 * source, sets label to 1 and starts emitAll with this object as continuation. State 1 runs on
 * resume and only rethrows a failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package network.columba.app.viewmodel

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapNotNull

internal class ConversationLinkFlatMapLatest(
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
                        // mapNotNull skips every map of link states that has no entry for the key,
                        // so nothing is emitted until the key appears. Each found state is passed
                        // to ConversationLinkStateCollector, which wraps this flow's collector.
                        kotlinx.coroutines.flow.flow<network.columba.app.service.ConversationLinkManager.LinkState> { viewModel.conversationLinkManager.linkStates.mapNotNull { it[activeKey] }.collect(ConversationLinkStateCollector(this)) }
                    } else {
                        kotlinx.coroutines.flow
                            .flowOf(value = null)
                    }
                // The label is set before starting, so the resume after a suspended emitAll
                // reaches branch 1 and does not rerun branch 0.
                label = 1
                if (suspend { collector.emitAll(source) }.startCoroutineUninterceptedOrReturn(this) == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                    return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                }
            }

            1 -> {
                result.getOrThrow()
            }

            else -> {
                // Reached only if label holds neither 0 nor 1.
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
        // Each call gets its own instance, so one run's label and fields never leak into
        // another's.
        val copy = ConversationLinkFlatMapLatest(continuation, viewModel)
        copy.collector = collector
        copy.item = value
        return copy.invokeSuspend(Result.success(Unit))
    }
}
