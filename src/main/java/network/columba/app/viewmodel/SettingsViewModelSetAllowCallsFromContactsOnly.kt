/*
 * Saves the calls-from-contacts-only flag first and then mirrors it into view state, so the UI
 * changes only after the save returns.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

internal suspend fun SettingsViewModel.setAllowCallsFromContactsOnly(enabled: Boolean) {
    settingsRepository.saveAllowCallsFromContactsOnly(enabled)
    _state.update { it.copy(allowCallsFromContactsOnly = enabled) }
    Log.d("SettingsViewModel", "Calls-from-contacts-only ${if (enabled) "enabled" else "disabled"}")
}
