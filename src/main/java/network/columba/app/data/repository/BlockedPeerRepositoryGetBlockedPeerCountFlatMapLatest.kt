/*
 * Turns the current local identity into that identity's blocked-peer count stream and passes every
 * emitted value to the given collector; invoke suspends for as long as that stream keeps emitting.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import network.columba.app.data.db.entity.LocalIdentityEntity

internal class BlockedPeerRepositoryGetBlockedPeerCountFlatMapLatest(
    private val repository: BlockedPeerRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, identity: LocalIdentityEntity?) {
        val flow: Flow<Any?> =
            if (identity ==
            null
            ) {
                // A null identity emits nothing at all, not a count of zero.
                emptyFlow()
            } else {
                repository.blockedPeerDao.getBlockedPeerCount(identity.identityHash)
            }
        collector.emitAll(flow)
    }
}
