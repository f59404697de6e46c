package network.columba.app.viewmodel

import network.columba.app.rns.host.flasher.RNodeBoard

/**
 * Check which firmware sources are available for the board.
 */
internal suspend fun FlasherViewModel.checkAvailableSourcesTask(board: RNodeBoard) {
    // Any failure from the helper propagates to the caller; nothing is caught here.
    tncHelper.checkAvailableSources(board)
}
