/*
 * Persists a default delivery method through the settings repository, then copies it into the
 * exposed state for observers.
 */
package network.columba.app.viewmodel

import android.util.Log

internal suspend fun SettingsViewModel.saveDefaultDeliveryMethod(method: String) {
    settingsRepository.saveDefaultDeliveryMethod(method)
    _state.value = _state.value.copy(defaultDeliveryMethod = method)
    Log.d("SettingsViewModel", "Default delivery method set to: $method")
}
