/*
 * Calls enableTncConfigOnlyMode on the view model only when tncConfigOnly is true.
 */
package network.columba.app.ui.screens.flasher

import network.columba.app.viewmodel.FlasherViewModel

internal suspend fun enableTncConfigOnly(
    tncConfigOnly: Boolean,
    viewModel: FlasherViewModel,
) {
    if (!tncConfigOnly) return
    viewModel.enableTncConfigOnlyMode()
}
