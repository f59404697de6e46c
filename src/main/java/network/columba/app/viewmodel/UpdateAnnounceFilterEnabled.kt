/*
 * Saves the announce filter on/off flag in a coroutine, then logs the value once the save call
 * returns.
 */
package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SettingsViewModel.setAnnounceFilterEnabled(enabled: Boolean) {
    viewModelScope.launch {
        settingsRepository.saveAnnounceFilterEnabled(enabled)
        Log.d("SettingsViewModel", "Announce filter enabled set to $enabled (pending restart to apply)")
    }
}
