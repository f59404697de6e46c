package network.columba.app.rns.host.persistence

import javax.inject.Inject
import network.columba.app.data.db.dao.AnnounceDao
import network.columba.app.data.db.dao.PeerActivityDao
import network.columba.app.data.db.dao.PeerIdentityDao
import network.columba.app.data.db.entity.AnnounceEntity
import network.columba.app.data.db.entity.AnnounceInterfaceSightingEntity
import network.columba.app.data.db.entity.PeerIdentityEntity
import network.columba.app.data.model.InterfaceType
import network.columba.app.data.util.HashUtils
import network.columba.app.rns.host.util.PeerNameResolver

class ServicePersistenceManager
    @Inject
    constructor(
        private val announceDao: AnnounceDao,
        private val peerIdentityDao: PeerIdentityDao,
        private val peerActivityDao: PeerActivityDao,
    ) {
        private suspend fun persistAnnounce(
            normalizedHash: String,
            peerName: String?,
            receivingInterfaceType: String?,
            receivingInterface: String?,
            publicKey: ByteArray,
            isPathResponse: Boolean,
            announcePacketHash: String?,
            timestamp: Long,
            appData: ByteArray,
            hops: Int,
            nodeType: String,
            aspect: String?,
            stampCost: Int?,
            stampCostFlexibility: Int?,
            peeringCost: Int?,
            propagationTransferLimitKb: Int?,
        ) {
            // Read before the upsert so that stored values can be carried over.
            val existingAnnounce = announceDao.getAnnounce(normalizedHash)
            // Name precedence is a valid incoming name, then a valid stored name, then a name
            // derived from the hash, so an invalid incoming name never replaces a valid stored
            // one.
            val effectivePeerName =
                peerName
                    ?.takeIf(PeerNameResolver::isValidPeerName)
                    ?: existingAnnounce
                        ?.peerName
                        ?.takeIf(PeerNameResolver::isValidPeerName)
                    ?: PeerNameResolver.formatHashAsFallback(normalizedHash)
            // The type string is tried first, and the interface name only if that yields UNKNOWN.
            // The result can still be UNKNOWN.
            val canonicalInterfaceType =
                InterfaceType
                    .fromName(receivingInterfaceType)
                    .takeIf { it != InterfaceType.UNKNOWN }
                    ?: InterfaceType.fromName(receivingInterface)
            val identityHash =
                HashUtils.computeIdentityHash(publicKey)
            // Only a first-time, non-path-response announce advances the last-seen time.
            val shouldUpdateLastHeard =
                if (isPathResponse || announcePacketHash.isNullOrBlank()) {
                    false
                } else {
                    // The event key is built from the packet hash, and the returned flag decides
                    // whether the timestamp advances.
                    peerActivityDao.recordActivityOnce(
                        eventKey = "announce:$announcePacketHash",
                        peerHash = normalizedHash,
                        timestamp = timestamp,
                        activityType = "ANNOUNCE",
                    )
                }
            // When the time does not advance, the stored value is kept, or 0 for a peer not yet
            // stored.
            val persistedLastSeen = if (shouldUpdateLastHeard) timestamp else existingAnnounce?.lastSeenTimestamp ?: 0L

            // Favorite state and a missing transfer limit are carried over from the stored row, so
            // this upsert does not clear them.
            announceDao.upsertAnnounce(
                AnnounceEntity(
                    destinationHash = normalizedHash,
                    peerName = effectivePeerName,
                    publicKey = publicKey,
                    appData = appData,
                    hops = hops,
                    lastSeenTimestamp = persistedLastSeen,
                    nodeType = nodeType,
                    receivingInterface = receivingInterface,
                    receivingInterfaceType = canonicalInterfaceType.storageName,
                    aspect = aspect,
                    isFavorite = existingAnnounce?.isFavorite ?: false,
                    favoritedTimestamp = existingAnnounce?.favoritedTimestamp,
                    stampCost = stampCost,
                    stampCostFlexibility = stampCostFlexibility,
                    peeringCost = peeringCost,
                    propagationTransferLimitKb =
                        propagationTransferLimitKb ?: existingAnnounce?.propagationTransferLimitKb,
                    identityHash = identityHash,
                ),
            )
            val sighting =
                AnnounceInterfaceSightingEntity(
                    peerHash = normalizedHash,
                    interfaceType = canonicalInterfaceType.storageName,
                    receivingInterface = receivingInterface,
                    lastSeenTimestamp = persistedLastSeen,
                    hops = hops,
                )
            if (shouldUpdateLastHeard) {
                announceDao.upsertInterfaceSighting(sighting)
            } else {
                announceDao.upsertInterfaceSightingMetadata(sighting)
            }

            // Also persist the peer identity record.
            val existing = peerIdentityDao.getPeerIdentity(identityHash)
            // Falls back to this identity's own stored time, not the announce's.
            peerIdentityDao.insertPeerIdentity(
                PeerIdentityEntity(
                    identityHash = identityHash,
                    publicKey = publicKey,
                    lastSeenTimestamp = if (shouldUpdateLastHeard) timestamp else existing?.lastSeenTimestamp ?: 0L,
                ),
            )
        }
    }
