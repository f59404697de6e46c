package network.columba.app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import network.columba.app.viewmodel.AnnounceStreamViewModel

@Composable
fun AnnounceAutoRefresh(
    viewModel: AnnounceStreamViewModel,
    isAtTop: State<Boolean>,
    newAnnouncesCount: State<Int>,
    windowRefreshPending: State<Boolean>,
) {
    // Refresh the announces when the user is at the top and new arrivals or a window refresh are pending
    LaunchedEffect(isAtTop.value, newAnnouncesCount.value, windowRefreshPending.value) {
        // The effect reruns whenever any of the three keyed values changes; a zero count with no
        // pending window refresh does nothing, even at top.
        if (isAtTop.value && (newAnnouncesCount.value > 0 || windowRefreshPending.value)) {
            viewModel.refreshAnnounces()
        }
    }
}
