package network.columba.app.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import network.columba.app.data.db.dao.BlockedPeerDao
import network.columba.app.data.db.entity.LocalIdentityEntity

/**
 * Emits whether [remoteIdentityHash] is blocked for the local [identity].
 * Emits nothing when there is no local identity.
 *
 * @param blockedPeerDao The DAO holding the block rules.
 * @param remoteIdentityHash The remote identity under lookup.
 * @param identity The local active identity, or `null` if none.
 */
internal suspend fun FlowCollector<Boolean>.emitIdentityBlocked(
    blockedPeerDao: BlockedPeerDao,
    remoteIdentityHash: String,
    identity: LocalIdentityEntity?,
) {
    val flow =
        if (identity == null) {
            // With no local identity nothing is emitted, not even false, so collectors get no
            // blocked-or-not answer at all.
            emptyFlow()
        } else {
            blockedPeerDao.isIdentityBlockedFlow(
                remoteIdentityHash,
                identity.identityHash,
            )
        }
    // Suspends while the chosen flow keeps emitting; for the empty flow it returns at once.
    emitAll(flow)
}
