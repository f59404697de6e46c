/*
 * Forwards the crash-reporting consent choice to the crash report manager, whose callback supplies
 * the granted value saved in settings.
 */
package network.columba.app.viewmodel

import android.util.Log

internal suspend fun SettingsViewModel.updateCrashReportingConsent(enabled: Boolean) {
    crashReportManager.updateCrashReportingConsent(enabled) { granted ->
        settingsRepository.setCrashReportingConsent(granted)
    }
    Log.d("SettingsViewModel", "Crash reporting ${if (enabled) "enabled" else "disabled"}")
}
