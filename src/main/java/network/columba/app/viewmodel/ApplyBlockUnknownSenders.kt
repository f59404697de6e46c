/*
 * Persists the block-unknown-senders flag, then copies it into UI state.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

/**
 * Apply the block unknown senders setting.
 */
internal suspend fun SettingsViewModel.applyBlockUnknownSenders(enabled: Boolean) {
    // No try here, so a failing save propagates to the caller and state stays unchanged.
    settingsRepository.saveBlockUnknownSenders(enabled)
    _state.update { it.copy(blockUnknownSenders = enabled) }
    Log.d("SettingsViewModel", "Block unknown senders ${if (enabled) "enabled" else "disabled"}")
}
