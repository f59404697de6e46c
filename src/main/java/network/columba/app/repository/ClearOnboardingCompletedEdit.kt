/*
 * Produces a preferences edit that deletes the onboarding flag, so later reads see the key as
 * absent rather than false.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences
import network.columba.app.repository.SettingsRepository.PreferencesKeys.HAS_COMPLETED_ONBOARDING

internal fun clearOnboardingCompletedEdit(): suspend (MutablePreferences) -> Unit =
    { preferences ->
        // Removes only the onboarding-completed key.
        preferences.remove(HAS_COMPLETED_ONBOARDING)
    }
