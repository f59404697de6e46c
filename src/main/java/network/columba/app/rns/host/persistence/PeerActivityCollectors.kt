/*
 * Builds the FlowCollectors that persist peer activity. Received messages go to a
 * MessageCollector, announces go to owner.persistAnnounceEvent, and ACTIVE link events are written
 * directly to the owner's peer activity DAO.
 */
package network.columba.app.rns.host.persistence

import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.rns.api.model.AnnounceEvent
import network.columba.app.rns.api.model.LinkEvent
import network.columba.app.rns.api.model.LinkStatus
import network.columba.app.rns.api.model.ReceivedMessage

internal fun messageEventCollector(owner: PeerActivityCollector): FlowCollector<ReceivedMessage> = MessageCollector(owner)

internal fun announceEventCollector(owner: PeerActivityCollector) = FlowCollector<AnnounceEvent> { owner.persistAnnounceEvent(it) }

/** An established link shows the peer reachable; each link counts once. */
internal fun linkEventCollector(owner: PeerActivityCollector) =
    FlowCollector<LinkEvent> { event ->
        if (event.status != LinkStatus.ACTIVE) return@FlowCollector
        // The eventId is built from the link id, for example link id abc gives "link:abc", and is
        // stored with activity type LINK and the owner's current time.
        owner.persistence.peerActivityDao.recordActivityOnce(
            eventId = "link:${event.linkId}",
            destinationHash = event.destinationHash,
            receivedAt = owner.now(),
            activityType = "LINK",
        )
    }
