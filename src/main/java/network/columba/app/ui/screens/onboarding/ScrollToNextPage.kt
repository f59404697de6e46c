/*
 * Animates the pager one page forward from the given page, so page 2 scrolls to page 3.
 */
package network.columba.app.ui.screens.onboarding

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToNextPage(
    pagerState: PagerState,
    page: Int,
) {
    pagerState.animateScrollToPage(page + 1)
}
