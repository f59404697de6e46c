/*
 * Scrolls the list back to its first item when it has no visible rows, rechecked each time that
 * flag changes.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun ScrollToTopIfEmpty(
    hasVisibleRows: Boolean,
    listState: LazyListState,
) {
    LaunchedEffect(hasVisibleRows) {
        if (!hasVisibleRows) {
            listState.scrollToItem(0)
        }
    }
}
