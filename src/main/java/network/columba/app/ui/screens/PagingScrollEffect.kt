package network.columba.app.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.paging.compose.LazyPagingItems
import network.columba.app.ui.model.MessageUi

/**
 * Late-arrival scroll behavior.
 *
 * Runs only after the scroll to the target has already happened
 * (`scrolledTargets[key]` is true) and at least one message exists.
 *
 * When the newest item is from the local sender, force-scroll. Otherwise
 * scroll only if the user was already anchored at the bottom.
 */
suspend fun pagingScrollEffect(
    scrolledTargets: SnapshotStateMap<String, Boolean>,
    scrollTargetKey: String,
    pagingItems: LazyPagingItems<MessageUi>,
    listState: LazyListState,
    newestMessageId: State<String?>,
    isAtBottom: State<Boolean>,
) {
    if (newestMessageId.value == null) return
    // A missing entry counts as not yet scrolled, so late arrivals wait for the first scroll to
    // the target.
    if (scrolledTargets[scrollTargetKey] != true) return

    // Index 0 is the newest message. An empty list or an unloaded placeholder gives null, which
    // counts as not own, so only isAtBottom decides.
    val newest = pagingItems.itemSnapshotList.firstOrNull()
    val isMyOwn = newest?.isFromMe == true
    val shouldScroll = isMyOwn || isAtBottom.value
    if (shouldScroll) {
        listState.scrollToItem(0)
    }
}
