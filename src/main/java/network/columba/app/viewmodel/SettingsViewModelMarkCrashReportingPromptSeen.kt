/*
 * Records through the settings repository that the crash-reporting prompt has been seen.
 */
package network.columba.app.viewmodel

internal suspend fun SettingsViewModel.markCrashReportingPromptSeen() {
    settingsRepository.markCrashReportingPromptSeen()
}
