/*
 * Writes the captured retrieval interval, in seconds, into the given mutable preferences exactly
 * as passed, with no range check.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal class RetrievalIntervalSecondsEdit(private val seconds: Int) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[SettingsRepository.PreferencesKeys.RETRIEVAL_INTERVAL_SECONDS] =
            seconds
    }
}
