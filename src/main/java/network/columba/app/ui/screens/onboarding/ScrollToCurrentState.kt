package network.columba.app.ui.screens.onboarding

import androidx.compose.runtime.State

/**
 * Scrolls to the current state's page in the pager.
 */
internal suspend fun scrollToCurrentState(
    pagerState: androidx.compose.foundation.pager.PagerState,
    state: State<OnboardingState>,
) {
    // Don't scroll if already on the correct page
    if (pagerState.currentPage == state.value.currentPage) {
        return
    }
    // Suspends until the animation finishes or the calling coroutine is cancelled.
    pagerState.animateScrollToPage(state.value.currentPage)
}
