/*
 * Stores the crash reporting consent flag as a preferences edit, overwriting any earlier value
 * with the boolean given to the constructor.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

private class SetCrashReportingConsentEdit(
    private val enabled: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.PreferencesKeys.CRASH_REPORTING_CONSENT] = enabled
    }
}
