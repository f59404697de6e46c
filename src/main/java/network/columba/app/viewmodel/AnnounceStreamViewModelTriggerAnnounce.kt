/*
 * Extension on AnnounceStreamViewModel that launches a manual announce in viewModelScope and
 * drives the _isAnnouncing, _announceSuccess and _announceError state. It resolves the active
 * identity's display name, passes it to rnsCore.triggerAutoAnnounce, and maps a failed Result to
 * an error with reason UNKNOWN. A thrown exception becomes an error with reason TRIGGER_FAILED
 * instead. Each outcome is held for a fixed delay before clearAnnounceStatus is called.
 */
package network.columba.app.viewmodel

import network.columba.app.data.repository.getActiveIdentitySync
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.columba.app.util.displayNameForAnnounce

/**
 * Manually trigger an announce.
 */
fun AnnounceStreamViewModel.triggerAnnounce() {
    viewModelScope.launch {
        try {
            // All three flags are reset before the call, so a result from an earlier run does not
            // linger.
            _isAnnouncing.value = true
            _announceSuccess.value = false
            _announceError.value = null

            Log.d("AnnounceStreamViewModel", "Triggering manual announce...")

            // Get current display name from active identity
            val activeIdentity = identityRepository.getActiveIdentitySync()
            // With no active identity or a null name, the literal "Unknown" is still passed
            // through displayNameForAnnounce.
            val displayName = (activeIdentity?.displayName ?: "Unknown").displayNameForAnnounce()

            val result = rnsCore.triggerAutoAnnounce(displayName)

            if (result.isSuccess) {
                _isAnnouncing.value = false
                _announceSuccess.value = true
                Log.d("AnnounceStreamViewModel", "Manual announce successful")
                delay(3000) // Show success for 3 seconds
            } else {
                val error =
                    AnnounceError(
                        reason = AnnounceErrorReason.UNKNOWN,
                        detail = result.exceptionOrNull()?.message,
                    )
                _isAnnouncing.value = false
                _announceError.value = error
                Log.e("AnnounceStreamViewModel", "Manual announce failed: ${error.detail}")
                delay(5000) // Show error for 5 seconds
            }
            clearAnnounceStatus()
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation must be rethrown; otherwise the generic Exception handler below would
            // catch it and report a TRIGGER_FAILED error for a cancelled scope.
            throw e
        } catch (e: Exception) {
            _isAnnouncing.value = false
            _announceError.value =
                AnnounceError(
                    reason = AnnounceErrorReason.TRIGGER_FAILED,
                    detail = e.message,
                )
            Log.e("AnnounceStreamViewModel", "Error triggering manual announce", e)
            delay(5000) // Show error for 5 seconds
            clearAnnounceStatus()
        }
    }
}
