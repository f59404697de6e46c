/*
 * Sends a manual announce and publishes its progress and outcome through the view model's
 * `_state`. A coroutine in `viewModelScope` first marks the announce as running. It then passes
 * the current display name through `displayNameForAnnounce` to `rnsCore.triggerAutoAnnounce`. On
 * success it stores the current time and sets the success flag. Otherwise it stores an
 * `AnnounceError`, then calls `clearManualAnnounceStatus` after 3 s on success or 5 s on error.
 */
package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.columba.app.util.displayNameForAnnounce

/**
 * Trigger manual announce using the current display name.
 */
fun SettingsViewModel.triggerManualAnnounce() {
        viewModelScope.launch {
            try {
                // Any success flag or error left from an earlier call is reset here, so it does
                // not show while this announce runs.
                _state.value =
                    _state.value.copy(
                        isManualAnnouncing = true,
                        showManualAnnounceSuccess = false,
                        manualAnnounceError = null,
                    )

                Log.d("SettingsViewModel", "Triggering manual announce...")

                // Use current display name
                val nameToAnnounce = displayNameForAnnounce(state.value.displayName)
                val result = rnsCore.triggerAutoAnnounce(nameToAnnounce)

                if (result.isSuccess) {
                    val now = System.currentTimeMillis()
                    // The time is saved only on success, so a failed attempt leaves the stored
                    // last announce time unchanged.
                    settingsRepository.saveLastAutoAnnounceTime(now)
                    _state.value =
                        _state.value.copy(
                            isManualAnnouncing = false,
                            showManualAnnounceSuccess = true,
                        )
                    Log.d("SettingsViewModel", "Manual announce successful")
                    // Show success briefly
                    delay(3000)
                    clearManualAnnounceStatus()
                } else {
                    // A returned failure maps to UNKNOWN, and detail is the wrapped exception's
                    // message, which may be null.
                    val error = AnnounceError(
                        reason = AnnounceErrorReason.UNKNOWN,
                        detail = result.exceptionOrNull()?.message,
                    )
                    _state.value =
                        _state.value.copy(
                            isManualAnnouncing = false,
                            manualAnnounceError = error,
                        )
                    Log.e("SettingsViewModel", "Manual announce failed: ${error.detail}")
                    delay(5000)
                    clearManualAnnounceStatus()
                }
            } catch (e: Exception) {
                // A thrown exception maps to TRIGGER_FAILED, including one from
                // `saveLastAutoAnnounceTime` after the announce itself succeeded.
                val error = AnnounceError(
                    reason = AnnounceErrorReason.TRIGGER_FAILED,
                    detail = e.message,
                )
                _state.value =
                    _state.value.copy(
                        isManualAnnouncing = false,
                        manualAnnounceError = error,
                    )
                Log.e("SettingsViewModel", "Error triggering manual announce", e)
                delay(5000)
                clearManualAnnounceStatus()
            }
        }
    }
