/*
 * Animates a lazy list until the given position scrolls into view.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollToItem(
    listState: LazyListState,
    position: Int,
) {
    listState.animateScrollToItem(position)
}
