/*
 * Animates the pager one page back from the given page, so page 2 scrolls to page 1.
 */
package network.columba.app.ui.screens.onboarding

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToPreviousPage(
    pagerState: PagerState,
    page: Int,
) {
    pagerState.animateScrollToPage(page - 1)
}
