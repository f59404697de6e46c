package network.columba.app.viewmodel

/**
 * Start observing call state changes to manage duration timer and state reset.
 */
internal suspend fun CallViewModel.observeCallState() {
    // Suspends as long as callState emits; every value passes through one collector instance.
    callState.collect(CallStateCollector(this))
}
