package network.columba.app.ui.screens.onboarding

/** The pages of the onboarding pager, in order. */
enum class OnboardingPage {
    WELCOME,
    IDENTITY,
    CONNECTIVITY,
    PERMISSIONS,
    CRASH_REPORTING,
    COMPLETE,
}
