/*
 * Renders the lazy-list row at a given index as a ConnectionCard whose disconnect button asks the
 * view model to drop that peer.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import network.columba.app.data.model.BleConnectionInfo
import network.columba.app.viewmodel.BleConnectionsViewModel

class ConnectionItemContent(
    private val items: List<BleConnectionInfo>,
    private val viewModel: BleConnectionsViewModel,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val info = items[index]
        // Keyed on viewModel and info, so the same lambda is reused across recompositions and
        // rebuilt only when the row's entry changes.
        val onDisconnect =
            remember(viewModel, info) {
                { viewModel.disconnectPeer(info.currentMac) }
            }
        ConnectionCard(
            info = info,
            onDisconnect = onDisconnect,
        )
    }
}
