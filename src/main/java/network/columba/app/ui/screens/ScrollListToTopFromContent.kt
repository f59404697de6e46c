/*
 * Animates a lazy list back to its first item, suspending until the scroll finishes.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollListToTopFromContent(listState: LazyListState) {
    listState.animateScrollToItem(0)
}
