package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Marks the crash reporting prompt as seen in the DataStore receiver.
 */
fun MutablePreferences.markCrashReportingPromptSeenIn() {
    // Sets true whatever the current value, so repeated calls change nothing.
    this[SettingsRepository.PreferencesKeys.HAS_SEEN_CRASH_REPORTING_PROMPT] = true
}
