/*
 * Saves whether the announce filter applies while hosting, in a coroutine, then logs the new value
 * after the save returns.
 */
package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SettingsViewModel.setAnnounceFilterWhileHosting(enabled: Boolean) {
    viewModelScope.launch {
        settingsRepository.saveAnnounceFilterWhileHosting(enabled)
        Log.d("SettingsViewModel", "Announce filter while-hosting set to $enabled (pending restart to apply)")
    }
}
