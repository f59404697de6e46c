package network.columba.app.viewmodel

// The prompt is currently never shown, whatever the inputs.
internal suspend fun shouldShowCrashReportingPrompt(
    onboardingCompleted: Boolean,
    crashReportingPermissionAsked: Boolean,
    currentOutcome: Boolean,
): Boolean = false
