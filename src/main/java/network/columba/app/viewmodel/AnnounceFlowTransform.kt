/*
 * Forwards the repository's announce stream for a peer hash, or a single null when the hash is
 * null.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import network.columba.app.data.repository.Announce

internal suspend fun FlowCollector<Announce?>.transformAnnounceFlow(
    model: MessagingViewModel,
    hash: String?,
) {
    val flow: Flow<Announce?> =
        if (hash != null) {
            model.announceRepository.getAnnounceFlow(hash)
        } else {
            flowOf(null)
        }
    // Suspends until the chosen flow completes, relaying each value to the collector.
    emitAll(flow)
}
