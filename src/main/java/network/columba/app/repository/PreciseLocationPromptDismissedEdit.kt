/*
 * Writes the captured flag for whether the precise-location prompt was dismissed into the given
 * mutable preferences when invoked.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal class PreciseLocationPromptDismissedEdit(private val dismissed: Boolean) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[SettingsRepository.PreferencesKeys.PRECISE_LOCATION_PROMPT_DISMISSED] =
            dismissed
    }
}
