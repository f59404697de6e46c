/*
 * Saves a new display name for the active identity and then announces under it. The name is
 * trimmed and written through `identityRepository`. On success, the state gets the saved name and
 * `showSaveSuccess`, and `triggerManualAnnounce` starts a separate coroutine. With no active
 * identity, or when the update fails or throws, the code only logs and leaves the state as it was.
 */
package network.columba.app.viewmodel

import network.columba.app.data.repository.getActiveIdentitySync
import network.columba.app.data.repository.updateDisplayName
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Update the active identity's display name, and announce it under the new name
 */
fun SettingsViewModel.updateDisplayName(newDisplayName: String) {
        viewModelScope.launch {
            try {
                val activeIdentity = identityRepository.getActiveIdentitySync()
                if (activeIdentity == null) {
                    Log.w("SettingsViewModel", "Cannot update display name - no active identity")
                    return@launch
                }

                // For example, "  Node 7 " is saved as "Node 7". A name that is blank after
                // trimming is still passed on, because there is no check here.
                val nameToSave = newDisplayName.trim()

                // Update identity display name
                val updateResult =
                    identityRepository.updateDisplayName(activeIdentity.identityHash, nameToSave)

                updateResult.onSuccess {
                    Log.d("SettingsViewModel", "Display name updated successfully to: $nameToSave")
                    // `displayName` must be in state before `triggerManualAnnounce` runs, because
                    // that function reads `state.value.displayName` to choose the announced name.
                    _state.value =
                        _state.value.copy(
                            showSaveSuccess = true,
                            displayName = nameToSave,
                        )
                    // Peers learn the new name from the next announce, sent now.
                    triggerManualAnnounce()
                }

                // A failure sets neither `showSaveSuccess` nor any error field, so it is visible
                // only in the log.
                updateResult.onFailure { e ->
                    Log.e("SettingsViewModel", "Failed to update display name", e)
                }
            } catch (e: Exception) {
                Log.e("SettingsViewModel", "Error updating display name", e)
            }
        }
    }
