/*
 * Saves the announce filter's allow-discovery flag in a coroutine, so the caller does not wait.
 */
package network.columba.app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SettingsViewModel.setAnnounceFilterAllowDiscovery(enabled: Boolean) {
    viewModelScope.launch {
        settingsRepository.saveAnnounceFilterAllowDiscovery(enabled)
    }
}
