/*
 * Saves the announce filter's maximum hop count in a coroutine.
 */
package network.columba.app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SettingsViewModel.setAnnounceFilterMaxHops(hops: Int) {
    viewModelScope.launch {
        // Clamps to 0..128, so a value of 200 is saved as 128 and -3 as 0.
        settingsRepository.saveAnnounceFilterMaxHops(hops.coerceIn(0, 128))
    }
}
