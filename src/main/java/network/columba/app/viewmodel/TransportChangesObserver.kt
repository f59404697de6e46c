package network.columba.app.viewmodel

/**
 * Observes transport changes and updates state accordingly.
 *
 * Each emitted transport is stored in the ViewModel state.
 */
internal class TransportChangesObserver(
    private val viewModel: InterfaceManagementViewModel,
) {
    suspend fun observeTransportChanges() {
        // Suspends while collection runs; each emitted transport is handed to TransportCollector.
        viewModel.transportObserver.currentTransport.collect(
            TransportCollector(viewModel),
        )
    }
}
