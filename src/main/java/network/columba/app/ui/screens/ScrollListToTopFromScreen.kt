/*
 * Animates a lazy list to item zero, so it must be called from a coroutine.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollListToTopFromScreen(listState: LazyListState) {
    listState.animateScrollToItem(0)
}
