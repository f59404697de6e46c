package network.columba.app.ui.screens

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.flow.firstOrNull

/**
 * Scroll behavior when the user enters via a notification tap.
 *
 * Waits for the first non-null newest message id, signals "content ready"
 * to the coordinator and only then evaluates `shouldScroll()`.
 */
@Suppress("LongParameterList")
suspend fun notificationScrollEffect(
    coordinator: NotificationScrollCoordinator,
    listState: LazyListState,
    scrolledTargets: SnapshotStateMap<String, Boolean>,
    scrollTargetKey: String,
    newestMessageId: State<String?>,
) {
    // Suspends until the newest message id is non-null, so "content ready" is signalled only once
    // there is a message to scroll to.
    snapshotFlow { newestMessageId.value }
        .firstOrNull { it != null }
    // Called before shouldScroll(), keeping the order the coordinator expects: content ready
    // first, then the scroll decision.
    coordinator.onContentReady()

    if (coordinator.shouldScroll()) {
        Log.d("MessagingScreen", "Notification entry: scrolling to newest message")
        listState.scrollToItem(0)
        // A recorded key is what lets pagingScrollEffect handle later arrivals for this target.
        scrolledTargets[scrollTargetKey] = true
    }
}
