/*
 * Cleanup for a disposable effect: when the effect leaves composition or restarts, it stops the
 * view model's periodic refresh.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import network.columba.app.viewmodel.BleConnectionsViewModel

class StopRefreshOnDispose(
    private val viewModel: BleConnectionsViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.stopPeriodicRefresh()
    }
}
