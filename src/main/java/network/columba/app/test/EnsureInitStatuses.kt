package network.columba.app.test

internal object EnsureInitStatuses {
    // Records every delivery status update reported by the LXMF layer.
    suspend fun run() {
        // Suspends while the flow stays open; throws if rnsLxmf is null.
        TestController.rnsLxmf!!.observeDeliveryStatus().collect(EnsureInitStatusCollector)
    }
}
