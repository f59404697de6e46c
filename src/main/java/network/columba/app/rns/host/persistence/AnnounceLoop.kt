/*
 * Streams each announce from the core backend into the owner's persistence until the flow ends.
 */
package network.columba.app.rns.host.persistence

private class AnnounceLoop(
    private val owner: PeerActivityCollector,
) {
    suspend fun collectAnnounces() {
        owner.backend.core.observeAnnounces().collect { announce ->
            owner.persistAnnounceEvent(announce)
        }
    }
}
