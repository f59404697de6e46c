package network.columba.app.viewmodel

class MessagingMappedFlowEmit(
    private val owner: MessagingMappedFlowCollector,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The outcome is kept so that emit can read it after being re-entered.
        this.result = result
        // Marks the resume so emit continues from the stored state.
        label = label or Integer.MIN_VALUE
        // Null is passed because emit resumes from this object's stored state.
        return owner.emit(null, this)
    }
}
