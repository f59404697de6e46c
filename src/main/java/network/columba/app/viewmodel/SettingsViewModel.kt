package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SettingsViewModel : ViewModel() {
    /**
     * Updates the active identity's icon appearance.
     *
     * @param iconName The icon name
     * @param foregroundColor Foreground color
     * @param backgroundColor Background color
     */
    fun updateIconAppearance(
        iconName: String,
        foregroundColor: String,
        backgroundColor: String,
    ) {
        // Runs in viewModelScope, so the caller returns at once and the update stops if the
        // ViewModel is cleared.
        viewModelScope.launch {
            try {
                val activeIdentity = identityRepository.getActiveIdentitySync()
                // With no active identity nothing is written and settingsSaved is left as it was.
                if (activeIdentity == null) {
                    Log.w("SettingsViewModel", "Cannot update icon appearance - no active identity")
                    return@launch
                }

                val result =
                    identityRepository.updateIconAppearance(
                        identityHash = activeIdentity.identityHash,
                        iconName = iconName,
                        foregroundColor = foregroundColor,
                        backgroundColor = backgroundColor,
                    )

                // Only a successful result sets settingsSaved; a failed result is logged and
                // leaves state unchanged, so the UI sees no save.
                result
                    .onSuccess {
                        Log.d("SettingsViewModel", "Icon appearance updated successfully")
                        _state.value = _state.value.copy(settingsSaved = true)
                    }.onFailure { e ->
                        Log.e("SettingsViewModel", "Failed to update icon appearance", e)
                    }
            } catch (e: Exception) {
                // Exceptions thrown here are only logged and never reach the caller.
                Log.e("SettingsViewModel", "Error updating icon appearance", e)
            }
        }
    }
}
