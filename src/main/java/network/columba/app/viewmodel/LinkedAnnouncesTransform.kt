/*
 * Turns one announce, or null, into a stream of announces linked to its identity, forwarding every
 * list that the repository flow emits to the collector.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import network.columba.app.data.repository.Announce
import network.columba.app.data.repository.AnnounceRepository
import network.columba.app.data.util.HashUtils

/**
 * Switches to the linked announces of the current announce's identity.
 * A missing announce emits an empty list.
 */
internal class LinkedAnnouncesTransform(
    private val announceRepository: AnnounceRepository,
    private val destinationHash: String,
) {
    suspend fun transform(
        collector: FlowCollector<List<Any?>>,
        announce: Announce?,
    ) {
        if (announce == null) {
            // A null announce produces exactly one empty list, so downstream clears its links.
            collector.emitAll(flowOf(emptyList<Any?>()))
            return
        }
        // The identity hash comes from the announce's public key and is sent with the stored
        // destinationHash.
        val identityHash = HashUtils.computeIdentityHash(announce.publicKey)
        collector.emitAll(announceRepository.getLinkedAnnouncesFlow(identityHash, destinationHash))
    }
}
