package network.columba.app.ui.screens.onboarding

import network.columba.app.data.model.NotificationPrivacyLevel

/** State of the onboarding flow, shown by the pager and read by the navigation start. */
data class OnboardingState(
    val isLoading: Boolean = true,
    val hasCompletedOnboarding: Boolean = false,
    val currentPage: Int = 0,
    val displayName: String = "",
    val identityHash: String? = null,
    val notificationsEnabled: Boolean = false,
    val notificationPrivacyLevel: NotificationPrivacyLevel = NotificationPrivacyLevel.DEFAULT,
    val batteryOptimizationExempt: Boolean = false,
    val crashReportingEnabled: Boolean = false,
    val isSaving: Boolean = false,
    val error: String? = null,
)
