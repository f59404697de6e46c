package network.columba.app.data.repository

import network.columba.app.data.db.entity.AnnounceEntity
import network.columba.app.data.db.entity.BlockedPeerEntity
import network.columba.app.data.db.entity.ContactEntity
import network.columba.app.data.db.entity.ConversationEntity
import network.columba.app.data.model.BlockedIdentity

/**
 * Groups blocked rows by remote identity (falling back to the peer hash) into one entry each.
 * Once any row of a group carries a known identity key, a peer hash equal to that identity hash
 * is left out of the destination list.
 */
internal fun List<BlockedPeerEntity>.toBlockedIdentities(
    announces: List<AnnounceEntity> = emptyList(),
    contacts: List<ContactEntity> = emptyList(),
    conversations: List<ConversationEntity> = emptyList(),
): List<BlockedIdentity> = groupBy { it.peerIdentityHash ?: it.peerHash }
    .map { (remoteIdentityHash, rows) ->
        val peerHashes = rows.map { it.peerHash }.toSet() + remoteIdentityHash

        // Blank nicknames are dropped before picking the latest interaction, so an older non-blank
        // nickname wins over a newer blank one.
        val contactNameByUpdatedAt = contacts
            .filter { it.destinationHash in peerHashes }
            .mapNotNull { contact -> contact.customNickname?.takeIf(String::isNotBlank)?.let { it to contact.lastInteractionTimestamp } }
            .maxByOrNull { it.second }?.first

        // The most recently seen announce decides; a blank name there yields no announce name.
        val announceNameBySeenAt = announces
            .filter { it.destinationHash in peerHashes || it.computedIdentityHash == remoteIdentityHash }
            .maxByOrNull { it.lastSeenTimestamp }
            ?.peerName
            ?.takeIf { it.isNotBlank() }

        // Blank names are filtered before taking the latest message, unlike announces, so an older
        // conversation name still counts.
        val conversationNameByUpdatedAt = conversations
            .filter { it.peerHash in peerHashes && it.peerName.isNotBlank() }
            .maxByOrNull { it.lastMessageTimestamp }
            ?.peerName

        // The identity hash stays listed only when no row has a known identity key; the group is
        // then keyed by the peer hash itself, so dropping it would empty the list.
        val destinationHashes =
            rows.map { it.peerHash }
                .filter { it != remoteIdentityHash || rows.none { row -> row.peerIdentityHash != null } }
                .distinct()
                .sorted()

        // groupBy never yields an empty group, so first() and minOf cannot throw; the earliest
        // block time is used, and blackholing applies if any row enables it.
        BlockedIdentity(
            identityHash = remoteIdentityHash,
            ownIdentityHash = rows.first().identityHash,
            peerName =
                contactNameByUpdatedAt
                    ?: announceNameBySeenAt
                    ?: conversationNameByUpdatedAt
                    ?: rows.firstNotNullOfOrNull { it.displayName },
            peerDestinationHashes = destinationHashes,
            blockedTimestamp = rows.minOf { it.blockedTimestamp },
            isBlackholeEnabled = rows.any { it.isBlackholeEnabled },
            isIdentityKeyKnown = rows.any { it.peerIdentityHash != null },
            destinationAspects =
                destinationHashes
                    .associateWith { hash ->
                        announces.filter { it.destinationHash == hash }
                            .maxByOrNull { it.lastSeenTimestamp }
                            ?.aspect
                            ?: rows.firstOrNull { it.peerHash == hash }?.routingAspect
                    },
        )
    }.sortedByDescending { it.blockedTimestamp }
