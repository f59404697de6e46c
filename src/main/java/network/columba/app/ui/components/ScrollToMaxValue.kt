/*
 * Animates a scroll to the far end of a scroll state.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.ScrollState

private suspend fun scrollToMaxValue(scrollState: ScrollState) {
    scrollState.animateScrollTo(scrollState.maxValue)
}
