/*
 * Keeps the paused state of requestTelemetryFromCollector, with its saved values and its step in
 * label, and resumes it by calling that function again with this object as its continuation. The
 * file-level suppression lets this class extend the library-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.columba.app.service

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspension state for [TelemetryCollectorManager.requestTelemetryFromCollector]. */
internal class RequestTelemetryContinuation(
    private val manager: TelemetryCollectorManager,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    // Values kept across suspension points
    var spilledLong = 0L
    var spilled0: Any? = null
    var spilled1: Any? = null
    var spilled2: Any? = null
    var spilled3: Any? = null
    var spilled4: Any? = null
    var label = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in the sign bit leaves the step number in the lower bits unchanged.
        label = label or Integer.MIN_VALUE
        // Resume the suspend function with this continuation passed explicitly
        @Suppress("UNCHECKED_CAST")
        val request = TelemetryCollectorManager::requestTelemetryFromCollector as
            (TelemetryCollectorManager, Any?, Continuation<Any?>) -> Any?
        return request(manager, null, this)
    }
}
