package network.columba.app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import network.columba.app.data.db.entity.BlockedPeerEntity
import network.columba.app.viewmodel.BlockedUsersViewModel

/**
 * Item content for the blocked users LazyColumn: shows one [BlockedPeerCard] per blocked peer.
 */
class BlockedUsersItemContent(
    private val items: List<BlockedPeerEntity>,
    private val viewModel: BlockedUsersViewModel,
    private val peerToUnblock: MutableState<BlockedPeerEntity?>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must be in range for items, the same list the LazyColumn renders.
        val entity = items[index]
        BlockedPeerCard(
            entity,
            {
                // Remember the peer so the unblock confirmation can be shown
                peerToUnblock.value = entity
            },
            {
                // Sends the opposite of the stored flag, so each tap turns blackholing on or off
                // for this peer.
                viewModel.toggleBlackhole(entity, !entity.isBlackholeEnabled)
            },
        )
    }
}
