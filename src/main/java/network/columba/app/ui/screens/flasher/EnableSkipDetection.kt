/*
 * Puts the flasher view model into skip-detection mode only when the flag is set.
 */
package network.columba.app.ui.screens.flasher

import network.columba.app.viewmodel.FlasherViewModel

internal suspend fun enableSkipDetection(
    skipDetection: Boolean,
    viewModel: FlasherViewModel,
) {
    if (!skipDetection) return
    viewModel.enableSkipDetectionMode()
}
