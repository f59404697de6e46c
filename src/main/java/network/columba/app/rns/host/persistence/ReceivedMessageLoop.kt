/*
 * Feeds each LXMF message from the backend through a MessageCollector until the flow ends.
 */
package network.columba.app.rns.host.persistence

private class ReceivedMessageLoop(
    private val owner: PeerActivityCollector,
) {
    suspend fun collectReceivedMessages() {
        owner.backend.lxmf.observeMessages().collect(MessageCollector(owner))
    }
}
