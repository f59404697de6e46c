package network.columba.app.test

internal object EnsureInitMessages {
    // Feeds every incoming LXMF message into the test controller's receive queue.
    suspend fun run() {
        // Suspends while the flow stays open; throws if rnsLxmf is still null.
        TestController.rnsLxmf!!.observeMessages().collect(EnsureInitMessageCollector)
    }
}
