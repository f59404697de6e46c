/*
 * Keeps the block list of a local identity. Rows are written and removed through the DAO under the
 * active identity's hash, or under one passed in explicitly. They are read back as flows built
 * with transformLatest, so each change of active identity cancels the previous query and starts
 * one for the new identity. The grouping extension turns raw rows into one entry per remote
 * identity, with its name taken from contacts, announces, conversations or the rows themselves.
 * Writes that depend on the active identity do nothing while none is set.
 */
package network.columba.app.data.repository

import network.columba.app.data.db.entity.AnnounceEntity
import network.columba.app.data.db.entity.BlockedPeerEntity
import network.columba.app.data.db.entity.ContactEntity
import network.columba.app.data.db.entity.ConversationEntity
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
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

        // Among contacts on any of the group's hashes, the non-blank nickname with the latest
        // interaction wins. This name outranks every other source below.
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

        // Blank names are filtered out before picking, so an older non-blank conversation name can
        // win over a newer blank one. The announce rule above works the other way.
        val conversationNameByUpdatedAt = conversations
            .filter { it.peerHash in peerHashes && it.peerName.isNotBlank() }
            .maxByOrNull { it.lastMessageTimestamp }
            ?.peerName

        // Example: rows with peerHash d1 and i, both with identity i, form group i, and the list
        // is [d1]. A group whose rows all lack an identity keeps its own peer hash.
        val destinationHashes =
            rows.map { it.peerHash }
                .filter { it != remoteIdentityHash || rows.none { row -> row.peerIdentityHash != null } }
                .distinct()
                .sorted()

        // Example: rows blocked at 500 and 300 give blockedTimestamp 300, and blackhole is on if
        // any row has it. Each destination's aspect comes from its latest announce, and otherwise
        // from the matching row's routingAspect.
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

/** The peers and identities the active identity has blocked. */
@kotlin.OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@javax.inject.Singleton
class BlockedPeerRepository @javax.inject.Inject constructor(
    internal val blockedPeerDao: network.columba.app.data.db.dao.BlockedPeerDao,
    internal val announceDao: network.columba.app.data.db.dao.AnnounceDao,
    internal val contactDao: network.columba.app.data.db.dao.ContactDao,
    internal val conversationDao: network.columba.app.data.db.dao.ConversationDao,
    internal val identityRepository: IdentityRepository,
) {
    /**
     * Read through a getter, so each access asks the identity repository again.
     */
    private val activeIdentity get() = identityRepository.activeIdentity

    /**
     * This is null when no identity is active, and callers then skip the DAO.
     */
    private suspend fun identityHash(): String? = identityRepository.getActiveIdentitySync()?.identityHash

    /**
     * The inner emissions are typed Any? and cast back to the row list.
     */
    fun getBlockedPeers(): kotlinx.coroutines.flow.Flow<List<BlockedPeerEntity>> =
        activeIdentity.transformLatest<network.columba.app.data.db.entity.LocalIdentityEntity?, Any?> { identity -> BlockedPeerRepositoryGetBlockedPeersFlatMapLatest(this@BlockedPeerRepository)(this, identity) }
            .map { @Suppress("UNCHECKED_CAST") (it as List<BlockedPeerEntity>) }

    /** Blocked peers grouped by their identity, with the best-known name. */
    fun getBlockedIdentities(): kotlinx.coroutines.flow.Flow<List<BlockedIdentity>> =
        activeIdentity.transformLatest { BlockedIdentityTransform(blockedPeerDao, announceDao, contactDao, conversationDao).transform(this, it) }

    /**
     * Any emission other than true, including null, maps to false.
     */
    fun isBlockedFlow(peerHash: String): kotlinx.coroutines.flow.Flow<Boolean> =
        activeIdentity.transformLatest<network.columba.app.data.db.entity.LocalIdentityEntity?, Any?> { identity -> BlockedPeerRepositoryIsBlockedFlowFlatMapLatest(this@BlockedPeerRepository, peerHash)(this, identity) }
            .map { it == true }

    fun isIdentityBlockedFlow(remoteIdentityHash: String): kotlinx.coroutines.flow.Flow<Boolean> =
        activeIdentity.transformLatest { emitIdentityBlocked(blockedPeerDao, remoteIdentityHash, it) }

    /**
     * With no active identity, no lookup is made and the result is false.
     */
    suspend fun isBlocked(peerHash: String): Boolean = identityHash()?.let { blockedPeerDao.isBlocked(peerHash, it) } ?: false

    suspend fun blockPeer(peerHash: String, peerIdentityHash: String?, displayName: String?, blackholeEnabled: Boolean) {
        // With no active identity, this returns without writing anything.
        val identity = identityHash() ?: return
        blockedPeerDao.insertBlockedPeer(BlockedPeerEntity(peerHash, identity, peerIdentityHash, displayName, System.currentTimeMillis(), blackholeEnabled))
    }

    /** Blocks a peer identity under every destination it is known by, for [localIdentityHash]. */
    suspend fun blockIdentity(remoteIdentityHash: String, displayName: String?, blackholeEnabled: Boolean, localIdentityHash: String) {
        // All rows share this one timestamp, so the grouped entry's earliest block time is this
        // moment.
        val now = System.currentTimeMillis()
        val destinations = announceDao.findByIdentityHash(remoteIdentityHash)
        // There is one row per announced destination, named by displayName or else by the
        // announce's peer name. With no announces, a single row uses the identity hash as its peer
        // hash. toBlockedIdentities then lists no destinations for that group, because the row
        // carries a known identity.
        val rows =
            destinations.map { BlockedPeerEntity(it.destinationHash, localIdentityHash, remoteIdentityHash, displayName ?: it.peerName, now, blackholeEnabled, it.aspect) }
                .ifEmpty { listOf(BlockedPeerEntity(remoteIdentityHash, localIdentityHash, remoteIdentityHash, displayName, now, blackholeEnabled)) }
        blockedPeerDao.insertIdentityBlockWithAliases(rows)
    }

    /**
     * With no active identity, this does nothing.
     */
    suspend fun unblockPeer(peerHash: String) {
        identityHash()?.let { blockedPeerDao.unblockPeer(peerHash, it) }
    }

    /**
     * This acts on the given local identity rather than the active one, as blockIdentity does.
     */
    suspend fun unblockIdentity(remoteIdentityHash: String, localIdentityHash: String) = blockedPeerDao.unblockIdentity(remoteIdentityHash, localIdentityHash)

    /**
     * With no active identity, the flag is left unchanged.
     */
    suspend fun setBlackholeEnabled(peerHash: String, enabled: Boolean) {
        identityHash()?.let { blockedPeerDao.setBlackholeEnabled(peerHash, it, enabled) }
    }
}
