package network.columba.app.ui.screens.onboarding

/**
 * The onboarding pages to show. The crash-reporting page is only included when crash reporting is available.
 */
fun onboardingPages(crashReportingAvailable: Boolean): List<OnboardingPage> =
    OnboardingPage.entries.filter { it != OnboardingPage.CRASH_REPORTING || crashReportingAvailable }
