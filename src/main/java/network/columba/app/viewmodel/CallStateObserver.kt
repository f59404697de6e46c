package network.columba.app.viewmodel

/**
 * Observes telephony call state changes and hands each one to [CallStateCollector].
 */
internal class CallStateObserver(
    private val viewModel: MessagingViewModel,
) {
    /**
     * Suspends while callState emits; one collector instance handles every state.
     */
    suspend fun run() {
        viewModel.rnsTelephony.callState.collect(CallStateCollector(viewModel))
    }
}
