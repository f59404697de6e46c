package network.columba.app.ui.screens.onboarding

import network.columba.app.viewmodel.DebugViewModel
import network.columba.app.viewmodel.OnboardingViewModel

/**
 * Updates ViewModel state with the pager's current page.
 */
internal suspend fun updateOnboardingPage(
    viewModel: OnboardingViewModel,
    pagerState: androidx.compose.foundation.pager.PagerState,
    pages: List<OnboardingPage>,
    debugViewModel: DebugViewModel,
) {
    // State is recorded first, even when currentPage lies beyond pages, where getOrNull skips the
    // refresh.
    viewModel.setCurrentPage(pagerState.currentPage)

    // Refresh identity data when reaching the complete page
    if (pages.getOrNull(pagerState.currentPage) == OnboardingPage.COMPLETE) {
        // Runs on every call made while on the complete page, not only the first.
        debugViewModel.refreshIdentityData()
    }
}
