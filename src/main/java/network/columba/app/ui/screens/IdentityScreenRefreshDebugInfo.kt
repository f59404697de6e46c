/*
 * Suspends until the debug view model has refreshed its debug info, and is meant to be called once
 * when the screen starts.
 */
package network.columba.app.ui.screens

import network.columba.app.viewmodel.DebugViewModel

internal suspend fun refreshDebugInfoOnStart(viewModel: DebugViewModel) {
    viewModel.refreshDebugInfo()
}
