package network.columba.app.ui.screens

import androidx.compose.runtime.State
import network.columba.app.viewmodel.AnnounceStreamViewModel

/**
 * Refreshes the announce list once it is back at the top, when new announces have arrived
 * or a window refresh is pending. Does nothing while the list is scrolled away from the top.
 */
internal suspend fun refreshAnnouncesOnTop(
    viewModel: AnnounceStreamViewModel,
    isAtTop: State<Boolean>,
    newAnnouncesCount: State<Int>,
    windowRefreshPending: State<Boolean>,
) {
    // Branches run in order, so being at the top gates both triggers. At most one refresh happens
    // per call, even when both are set.
    when {
        !isAtTop.value -> Unit

        newAnnouncesCount.value > 0 -> viewModel.refreshAnnounces()

        windowRefreshPending.value -> viewModel.refreshAnnounces()
    }
}
