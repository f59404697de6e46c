/*
 * Stateless suspend transform that writes true to the onboarding completed flag and leaves every
 * other key in the edit untouched.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal object MarkOnboardingCompletedTransform : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SettingsRepository.PreferencesKeys.HAS_COMPLETED_ONBOARDING] = true
    }
}
