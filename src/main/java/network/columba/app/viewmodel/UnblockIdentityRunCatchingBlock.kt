/*
 * Invoking it re-blocks the call record's remote identity through the view model's
 * blockedPeerRepository, passing the record's local identity hash and fields taken from a
 * BlockedPeerEntity.
 */
package network.columba.app.viewmodel

import network.columba.app.data.db.entity.BlockedPeerEntity
import network.columba.app.data.model.CallHistoryRecord

private class UnblockIdentityRunCatchingBlock(
    private val viewModel: CallDetailsViewModel,
    private val record: CallHistoryRecord,
    private val blockedPeer: BlockedPeerEntity,
) {
    /**
     * Exceptions from the repository propagate, because nothing is caught here.
     */
    suspend operator fun invoke() {
        // Write the blocked-peer record back with its previous name and blackhole setting
        viewModel.blockedPeerRepository.blockIdentity(
            record.remoteIdentityHash,
            blockedPeer.displayName,
            blockedPeer.isBlackholeEnabled,
            record.localIdentityHash,
        )
    }
}
