package network.columba.app.ui.screens

import androidx.compose.foundation.lazy.LazyListState

/** Scrolls back to the first item when the list has no visible rows. */
internal suspend fun scrollToTopIfNoVisibleRows(
    hasVisibleRows: Boolean,
    listState: LazyListState,
) {
    // Only a list with no visible rows is scrolled. Any visible row leaves the position as it is.
    if (!hasVisibleRows) listState.scrollToItem(0)
}
