@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.columba.app.data.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class GetRecordContinuation(
  private val repository: CallHistoryRepository,
  private val callAttemptId: String,
  completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
  @JvmField var label: Int = 0
  @JvmField var result: Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // Keeps the resumed value.
    this.result = result.value
    // Setting the sign bit marks a resumption; getRecord keeps its own state and completes into this.
    this.label = this.label or Int.MIN_VALUE
    // Re-enters the suspend function with this continuation as its trailing argument.
    @Suppress("UNCHECKED_CAST")
    val getRecord = CallHistoryRepository::getRecord as (CallHistoryRepository, Any?, Continuation<Any?>) -> Any?
    return getRecord(repository, callAttemptId, this)
  }
}
