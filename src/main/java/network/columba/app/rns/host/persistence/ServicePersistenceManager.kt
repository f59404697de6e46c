/*
 * Stores the network host's events in the app database: inbound messages, delivery statuses and
 * proofs, telemetry and announces. An inbound message passes the active-identity, block-list,
 * unknown-sender and duplicate checks, then gets a resolved name and sanitized text. A
 * PersistMessageStep built with this manager then writes it. Announces become an announce row, an
 * interface sighting and a peer identity row. Peer activity goes through recordActivityOnce with
 * kind-prefixed event ids such as "message:", "proof:", "telemetry:" and "announce:", so a
 * repeated event only counts the first time.
 */
package network.columba.app.rns.host.persistence

import javax.inject.Inject
import network.columba.app.data.db.dao.AnnounceDao
import network.columba.app.data.db.dao.BlockedPeerDao
import network.columba.app.data.db.dao.ContactDao
import network.columba.app.data.db.dao.ConversationDao
import network.columba.app.data.db.dao.LocalIdentityDao
import network.columba.app.data.db.dao.MessageDao
import network.columba.app.data.db.dao.PeerActivityDao
import network.columba.app.data.db.dao.PeerIdentityDao
import network.columba.app.data.db.dao.ThreadDao
import network.columba.app.data.db.entity.AnnounceEntity
import network.columba.app.data.db.entity.AnnounceInterfaceSightingEntity
import network.columba.app.data.db.entity.PeerIdentityEntity
import network.columba.app.data.model.InterfaceType
import network.columba.app.data.util.HashUtils
import network.columba.app.data.util.TextSanitizer
import network.columba.app.rns.api.model.AnnounceEvent
import network.columba.app.rns.api.model.DeliveryStatusUpdate
import network.columba.app.rns.api.model.ReceivedMessage
import network.columba.app.rns.api.util.ThreadFieldCodec
import network.columba.app.rns.api.util.toHex
import network.columba.app.rns.host.util.PeerNameResolver

/**
 * The DAO properties are internal rather than private, so code in the same module can reach them
 * through an instance of this manager.
 */
class ServicePersistenceManager
    @Inject
    constructor(
        internal val announceDao: AnnounceDao,
        internal val peerIdentityDao: PeerIdentityDao,
        internal val peerActivityDao: PeerActivityDao,
        internal val messageDao: MessageDao,
        internal val conversationDao: ConversationDao,
        internal val contactDao: ContactDao,
        internal val threadDao: ThreadDao,
        internal val localIdentityDao: LocalIdentityDao,
        internal val blockedPeerDao: BlockedPeerDao,
        private val settingsAccessor: ServiceSettingsAccessor,
    ) {
        /**
         * Stores an inbound message for the active identity: conversation summary, message row and
         * peer activity. Messages from blocked peers, from non-contacts while unknown senders are
         * blocked, or with no active identity, are dropped.
         */
        suspend fun persistReceivedMessage(message: ReceivedMessage): ReceivedMessagePersist {
            // Every later lookup is scoped to this identity's hash, so without an active identity
            // nothing can be checked or stored.
            val identity = localIdentityDao.getActiveIdentitySync() ?: return ReceivedMessagePersist.Dropped
            // The hex form of the sender hash is the key for the block list, contacts, activity
            // and the stored message.
            val sourceHash = message.sourceHash.toHex()
            if (isBlockedPeer(sourceHash, identity.identityHash)) return ReceivedMessagePersist.Dropped
            // The contact lookup only runs when unknown senders are blocked, and it comes after
            // the block-list check.
            if (settingsAccessor.isBlockUnknownSenders() && contactDao.getContact(sourceHash, identity.identityHash) == null) return ReceivedMessagePersist.Dropped
            // The duplicate check runs after the filters, so a blocked or unknown sender's
            // repeated message is reported as Dropped, not Duplicate.
            if (messageDao.messageExists(message.messageHash, identity.identityHash)) return ReceivedMessagePersist.Duplicate
            val nickname = lookupCustomNickname(sourceHash, identity)
            // The custom nickname wins over the looked-up peer name. The unfiltered resolvedName
            // is still handed to the persist step alongside the display peerName.
            val resolvedName = nickname ?: lookupPeerName(sourceHash) ?: ""
            val peerName =
                if (PeerNameResolver.isValidPeerName(resolvedName)) resolvedName else PeerNameResolver.formatHashAsFallback(sourceHash)
            // The preview is derived from the sanitized body. For example, "  hi" followed by a
            // bell character, a newline and a space loses the bell in the filter, then trim gives
            // "hi".
            val content = sanitizeContent(message.content)
            val preview = TextSanitizer.sanitizePreview(content)
            // Missing fields become an empty string, and the same value is later parsed for the
            // thread id.
            val fieldsJson = message.fieldsJson ?: ""
            // The sender's identity is saved before the message step whenever the message carries
            // a public key.
            message.publicKey?.let { persistPeerIdentity(sourceHash, it) }
            // Builds the step and invokes it at once. receivedAt is this device's clock, while
            // timestamp is the sender's. RSSI, SNR and reply target are passed as null, and a
            // missing delivery method is stored as "direct".
            PersistMessageStep(
                manager = this,
                messageHash = message.messageHash,
                activeIdentity = identity,
                sourceHash = sourceHash,
                resolvedName = resolvedName,
                peerName = peerName,
                publicKey = message.publicKey,
                sanitizedPreview = preview,
                receivedAt = System.currentTimeMillis(),
                fieldsJson = fieldsJson,
                sanitizedContent = content,
                timestamp = message.timestamp,
                deliveryMethod = message.deliveryMethod ?: "direct",
                replyToMessageId = null,
                receivedHopCount = message.hops,
                receivedInterface = message.receivingInterface,
                receivedRssi = null,
                receivedSnr = null,
                signatureEvidence = message.signatureEvidence,
            )()
            // isSavedPeer is read again after the step instead of reusing the earlier lookup,
            // which only ran when unknown senders are blocked. threadIdHex is null when the fields
            // carry no thread id.
            return ReceivedMessagePersist.Inserted(
                identityHash = identity.identityHash,
                messageId = message.messageHash,
                peerHash = sourceHash,
                peerName = peerName,
                preview = preview,
                threadIdHex = ThreadFieldCodec.threadIdFromFieldsJson(fieldsJson)?.toHex(),
                isSavedPeer = contactDao.getContact(sourceHash, identity.identityHash) != null,
            )
        }

        // A missing peer or identity hash counts as not blocked, so the caller's other checks
        // still decide.
        suspend fun isBlockedPeer(
            peerHash: String?,
            identityHash: String?,
        ): Boolean {
            if (peerHash == null || identityHash == null) return false
            return blockedPeerDao.isBlocked(peerHash, identityHash)
        }

        /** Trims a message body and removes control characters other than line breaks and tabs. */
        private fun sanitizeContent(text: String): String =
            text.filter { !it.isISOControl() || it == '\n' || it == '\r' || it == '\t' }.trim()

        /** Records that [sourceHash] was heard through a received message, once per message. */
        suspend fun persistIncomingMessageActivity(
            messageHash: String,
            sourceHash: String,
            deliveryMethod: String?,
            timestamp: Long,
        ) {
            // Messages fetched from a propagation node say nothing about the peer being reachable.
            if (deliveryMethod == "propagated") return
            // The "message:" prefix keeps message ids apart from proof, telemetry and announce ids
            // that use the same activity table.
            peerActivityDao.recordActivityOnce(
                eventId = "message:$messageHash",
                destinationHash = sourceHash,
                receivedAt = timestamp,
                activityType = "MESSAGE",
            )
        }

        // Updates a sent message's status. It does nothing when neither the update nor the active
        // identity gives an identity hash.
        suspend fun persistDeliveryStatus(update: DeliveryStatusUpdate) {
            val identityHash =
                update.originatingIdentityHash ?: localIdentityDao.getActiveIdentitySync()?.identityHash ?: return
            // The status is stored as its enum constant name in lower case. The row returned by
            // applyDeliveryStatusAndGet is not used here.
            messageDao.applyDeliveryStatusAndGet(update.messageHash, identityHash, update.status.name.lowercase(), "")
        }

        /** A delivery proof shows the recipient was reachable when it signed it. */
        suspend fun persistDeliveryProof(
            update: DeliveryStatusUpdate,
            timestamp: Long,
        ) {
            val identityHash =
                update.originatingIdentityHash ?: localIdentityDao.getActiveIdentitySync()?.identityHash ?: return
            // An unknown message records nothing. Otherwise the proof counts as activity for the
            // message's conversation hash.
            val message = messageDao.getMessageById(update.messageHash, identityHash) ?: return
            peerActivityDao.recordActivityOnce(
                eventId = "proof:${update.messageHash}",
                destinationHash = message.conversationHash,
                receivedAt = timestamp,
                activityType = "DELIVERY_PROOF",
            )
        }

        // Records telemetry as peer activity, keyed by activityIdentity so each telemetry event
        // counts once.
        suspend fun persistTelemetryActivity(
            sourceHash: String,
            activityIdentity: String,
            timestamp: Long,
            isDirect: Boolean,
        ) {
            // Only directly received telemetry is taken as a sign the peer is reachable.
            if (!isDirect) return
            peerActivityDao.recordActivityOnce(
                eventId = "telemetry:$activityIdentity",
                destinationHash = sourceHash,
                receivedAt = timestamp,
                activityType = "TELEMETRY",
            )
        }

        /** Stores a heard announce; the announce's kind decides the stored node type. */
        suspend fun persistAnnounceEvent(event: AnnounceEvent) {
            // Announces without a public key are ignored, because the identity hash is computed
            // from that key.
            val publicKey = event.publicKey ?: return
            // For other announces the aspect decides. For example, an aspect starting with
            // "lxst.telephony" gives "PHONE", and anything else, including a null aspect, gives
            // "NODE".
            val nodeType =
                when (event) {
                    is AnnounceEvent.PropagationNodeAnnounce -> "PROPAGATION_NODE"
                    is AnnounceEvent.LxmfDeliveryAnnounce -> "PEER"
                    else -> if (event.aspect?.startsWith("lxst.telephony") == true) "PHONE" else "NODE"
                }
            // The stored key is lowercased, but the dedup key is the raw destination hash plus
            // timestamp. The same event seen twice only advances last-seen once. The cost fields
            // are passed as null, so the stored transfer limit is kept while the stamp and peering
            // costs are written as null.
            persistAnnounce(
                normalizedHash = event.destinationHash.lowercase(),
                peerName = event.displayName,
                receivingInterfaceType = null,
                receivingInterface = event.interfaceName,
                publicKey = publicKey,
                isPathResponse = false,
                announcePacketHash = "${event.destinationHash}:${event.timestamp}",
                timestamp = event.timestamp,
                appData = event.appData ?: ByteArray(0),
                hops = event.hops,
                nodeType = nodeType,
                aspect = event.aspect,
                stampCost = null,
                stampCostFlexibility = null,
                peeringCost = null,
                propagationTransferLimitKb = null,
            )
        }

        /**
         * Takes the one-time notification claim for a message. False when it was claimed before,
         * or when the message is unknown.
         */
        suspend fun claimNotification(
            messageId: String?,
            identityHash: String?,
        ): Boolean {
            // A null id or identity can never hold the claim.
            if (messageId == null || identityHash == null) return false
            // A positive row count means this call set the flag. A second claim of the same
            // message updates no row and returns false.
            return messageDao.ackNotificationHandled(messageId, identityHash) > 0
        }

        // Reverses claimNotification so the message can be claimed again.
        suspend fun releaseNotification(
            messageId: String,
            identityHash: String,
        ) {
            messageDao.unackNotificationHandled(messageId, identityHash)
        }

        /**
         * Best name for an identity hash: the contact's nickname for the announce with that
         * identity, else its valid announced name.
         */
        suspend fun lookupDisplayName(identityHash: String?): String? {
            if (identityHash == null) return null
            // Only the first announce matching the identity hash is used.
            val announce = announceDao.findByIdentityHash(identityHash).firstOrNull() ?: return null
            // The nickname is looked up for the currently active identity, which may be null.
            val nickname = nicknameResolvedByIdentity(contactDao, localIdentityDao.getActiveIdentitySync(), announce.destinationHash)
            return nickname?.takeIf(PeerNameResolver::isValidPeerName)
                ?: resolvedByIdentity(announce)?.takeIf(PeerNameResolver::isValidPeerName)
        }

        // A null hash returns false without querying.
        suspend fun announceExists(destinationHash: String?): Boolean =
            destinationHash != null && announceDao.getAnnounce(destinationHash) != null

        // Delegates stale-announce removal to cleanupStaleAnnouncesBody with this manager's
        // announce DAO.
        suspend fun cleanupStaleAnnounces() = cleanupStaleAnnouncesBody(announceDao)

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
            // The stored row is read before the upsert so its name, favorite state, last-seen time
            // and transfer limit can carry over.
            val existingAnnounce = announceDao.getAnnounce(normalizedHash)
            // Name order: a valid incoming name, then a valid stored name, then a name formatted
            // from the hash.
            val effectivePeerName =
                peerName
                    ?.takeIf(PeerNameResolver::isValidPeerName)
                    ?: existingAnnounce
                        ?.peerName
                        ?.takeIf(PeerNameResolver::isValidPeerName)
                    ?: PeerNameResolver.formatHashAsFallback(normalizedHash)
            // An explicit interface type is used unless it maps to UNKNOWN, in which case the type
            // is derived from the interface name.
            val canonicalInterfaceType =
                InterfaceType
                    .fromName(receivingInterfaceType)
                    .takeIf { it != InterfaceType.UNKNOWN }
                    ?: InterfaceType.fromName(receivingInterface)
            // The peer identity row is keyed by this hash, not by the destination hash.
            val identityHash =
                HashUtils.computeIdentityHash(publicKey)
            // Only a first-time, non-path-response announce advances the last-seen time.
            val shouldUpdateLastHeard =
                if (isPathResponse || announcePacketHash.isNullOrBlank()) {
                    // A path response, or an announce without a packet hash, never counts as newly
                    // heard.
                    false
                } else {
                    // Returns true only the first time this packet hash is recorded. A repeat of
                    // the same packet returns false and keeps the old last-seen time.
                    peerActivityDao.recordActivityOnce(
                        eventId = "announce:$announcePacketHash",
                        destinationHash = normalizedHash,
                        receivedAt = timestamp,
                        activityType = "ANNOUNCE",
                    )
                }
            // When the announce is not newly heard, the stored time is kept. A destination never
            // seen before gets 0.
            val persistedLastSeen = if (shouldUpdateLastHeard) timestamp else existingAnnounce?.lastSeenTimestamp ?: 0L

            // The upsert rewrites the whole row, so favorite state is copied from the existing row
            // to keep it.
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
                    computedIdentityHash = identityHash,
                ),
            )
            val sighting =
                AnnounceInterfaceSightingEntity(
                    destinationHash = normalizedHash,
                    interfaceType = canonicalInterfaceType.storageName,
                    receivingInterface = receivingInterface,
                    lastSeenTimestamp = persistedLastSeen,
                    hops = hops,
                )
            // Only a newly heard announce goes through the full sighting upsert. Repeats and path
            // responses use upsertInterfaceSightingMetadata instead.
            if (shouldUpdateLastHeard) {
                announceDao.upsertInterfaceSighting(sighting)
            } else {
                announceDao.upsertInterfaceSightingMetadata(sighting)
            }

            // Also persist the peer identity record.
            val existing = peerIdentityDao.getPeerIdentity(identityHash)
            // The peer identity's last-seen time follows the same rule as the announce: it changes
            // only on a newly heard announce.
            peerIdentityDao.insertPeerIdentity(
                PeerIdentityEntity(
                    peerHash = identityHash,
                    publicKey = publicKey,
                    lastSeenTimestamp = if (shouldUpdateLastHeard) timestamp else existing?.lastSeenTimestamp ?: 0L,
                ),
            )
        }
    }
