/*
 * Saves the voice-call setting, updates view state, then switches incoming calls on or off at the
 * telephony service.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

internal suspend fun SettingsViewModel.setAllowVoiceCalls(enabled: Boolean) {
    settingsRepository.saveAllowVoiceCalls(enabled)
    // State changes before the service call, so the UI keeps the new value even if that call
    // fails.
    _state.update { it.copy(allowVoiceCalls = enabled) }
    // A failure to reach the telephony service is logged, not propagated.
    runCatching { rnsTelephony.setIncomingEnabled(enabled) }
        .onFailure { Log.w("SettingsViewModel", "setIncomingEnabled($enabled) AIDL call failed", it) }

    Log.d("SettingsViewModel", "Allow voice calls ${if (enabled) "enabled" else "disabled"}")
}
