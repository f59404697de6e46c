/*
 * Maps the current local identity to the stream of peers it has blocked, forwarding each emission
 * to the collector; the call returns only once that stream completes.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import network.columba.app.data.db.entity.LocalIdentityEntity

internal class BlockedPeerRepositoryGetBlockedPeersFlatMapLatest(
    private val repository: BlockedPeerRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, identity: LocalIdentityEntity?) {
        val flow: Flow<Any?> =
            if (identity ==
            null
            ) {
                // With no identity nothing is emitted, not even an empty list.
                emptyFlow()
            } else {
                repository.blockedPeerDao.getBlockedPeers(identity.identityHash)
            }
        collector.emitAll(flow)
    }
}
