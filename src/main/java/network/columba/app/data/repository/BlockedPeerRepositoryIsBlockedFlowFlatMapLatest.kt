/*
 * Streams whether the stored peerHash is blocked by the current local identity, relaying each
 * value to the collector until that stream completes.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import network.columba.app.data.db.entity.LocalIdentityEntity

internal class BlockedPeerRepositoryIsBlockedFlowFlatMapLatest(
    private val repository: BlockedPeerRepository,
    private val peerHash: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, identity: LocalIdentityEntity?) {
        val flow: Flow<Any?> =
            if (identity ==
            null
            ) {
                // A null identity yields no values, so no blocked state is reported.
                emptyFlow()
            } else {
                // The stored peerHash is paired with whichever identity each call receives.
                repository.blockedPeerDao.isBlockedFlow(peerHash, identity.identityHash)
            }
        collector.emitAll(flow)
    }
}
