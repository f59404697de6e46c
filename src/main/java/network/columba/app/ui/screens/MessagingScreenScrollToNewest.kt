/*
 * Scrolls a lazy list to index 0 once per target key, and only once a newest message exists.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal suspend fun scrollToNewest(
    scrolledTargets: SnapshotStateMap<String, Boolean>,
    scrollTargetKey: String,
    listState: LazyListState,
    newestMessageId: State<String?>,
) {
    if (newestMessageId.value == null) return
    if (scrolledTargets[scrollTargetKey] == true) return
    listState.scrollToItem(0)
    // The key is marked only after the scroll returns, so a cancelled scroll leaves it unmarked
    // and a later call can retry.
    scrolledTargets[scrollTargetKey] = true
}
