/*
 * Turns one upstream value, read as a contact hash, into a flow saying whether that contact
 * exists, and emits that whole flow into the given collector. invoke builds a fresh instance
 * holding the collector and value, then runs state 0. State 0 picks the source, sets label to 1
 * and starts emitAll with this object as its continuation. Resuming then lands in state 1, which
 * only rethrows a failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package network.columba.app.viewmodel

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.emitAll

internal class ContactFlatMapLatest(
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
                // A non-null value that is not a String fails here with ClassCastException.
                val contactHash = item as String?
                // Without a hash there is no contact to look up, so report false.
                val source =
                    if (contactHash != null) {
                        viewModel.contactRepository.hasContactFlow(contactHash)
                    } else {
                        kotlinx.coroutines.flow
                            .flowOf(value = false)
                    }
                label = 1
                // If emitAll suspends, the marker goes up to the caller and this object is resumed
                // when emitAll finishes. Otherwise emitting already ran to its end.
                if (suspend { collector.emitAll(source) }.startCoroutineUninterceptedOrReturn(this) == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                    return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                }
            }

            1 -> {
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
        // A new instance per call keeps each run's label, collector and item apart.
        val copy = ContactFlatMapLatest(continuation, viewModel)
        copy.collector = collector
        copy.item = value
        return copy.invokeSuspend(Result.success(Unit))
    }
}
