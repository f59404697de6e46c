package network.columba.app

class OnCreateNetworkStatusBlock(
    private val application: ColumbaApplication,
) {
    // Collects a StateFlow, so this never returns normally.
    suspend fun run() {
        // Each status is handled fully before the collector receives the next one.
        application.rnsCore.networkStatus.collect(NetworkStatusCollector(application))
    }
}
