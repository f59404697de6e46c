package network.columba.app.viewmodel

/**
 * Observes the debug info flow from the transport admin.
 *
 * Collection never completes on its own; it runs until the coroutine is cancelled.
 */
internal class DebugInfoObserver(
    private val viewModel: InterfaceManagementViewModel,
) {
    suspend fun observeDebugInfo() {
        // Suspends the calling coroutine while collection runs, so callers should launch this in
        // its own coroutine.
        viewModel.transportAdmin.debugInfoFlow.collect(
            DebugInfoCollector(viewModel),
        )
    }
}
