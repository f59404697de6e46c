/*
 * Persists the sort-by-sent-time choice through settingsRepository, then logs the new value.
 */
package network.columba.app.viewmodel

import android.util.Log

internal suspend fun SettingsViewModel.setSortMessagesBySentTime(enabled: Boolean) {
    settingsRepository.setSortMessagesBySentTime(enabled)
    Log.d("SettingsViewModel", "Sort messages by sent time: $enabled")
}
