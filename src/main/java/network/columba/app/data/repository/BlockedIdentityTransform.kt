/*
 * Builds a flow of blocked identities for one local identity from four DAO flows and sends
 * everything it emits to the caller's collector.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

import network.columba.app.data.db.dao.AnnounceDao
import network.columba.app.data.db.dao.BlockedPeerDao
import network.columba.app.data.db.dao.ContactDao
import network.columba.app.data.db.dao.ConversationDao
import network.columba.app.data.db.entity.LocalIdentityEntity
import network.columba.app.data.model.BlockedIdentity

internal class BlockedIdentityTransform(
    private val blockedPeerDao: BlockedPeerDao,
    private val announceDao: AnnounceDao,
    private val contactDao: ContactDao,
    private val conversationDao: ConversationDao,
) {
    // Emits the blocked identities of the given local identity, or nothing when there is none.
    suspend fun transform(
        collector: FlowCollector<List<BlockedIdentity>>,
        identity: LocalIdentityEntity?,
    ) {
        val upstream: Flow<List<BlockedIdentity>> =
            if (identity == null) {
                // With no identity the flow completes at once, so nothing is emitted.
                emptyFlow()
            } else {
                // The first list appears only after all four sources have emitted; after that, any
                // emission rebuilds the list from each source's latest value.
                combine(
                    blockedPeerDao.getBlockedPeers(identity.identityHash),
                    announceDao.getAllAnnounces(),
                    contactDao.getAllContacts(identity.identityHash),
                    conversationDao.getAllConversations(identity.identityHash),
                    BlockedIdentityCombiner::combine,
                )
            }
        // Suspends until upstream completes, which for combine means until all four DAO flows
        // finish.
        collector.emitAll(upstream)
    }
}
