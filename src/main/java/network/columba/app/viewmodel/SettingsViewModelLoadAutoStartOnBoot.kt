package network.columba.app.viewmodel

import kotlinx.coroutines.flow.update

/** Load auto-start on boot setting from the settings repository. */
internal suspend fun SettingsViewModel.loadAutoStartOnBoot() {
    // Suspends for as long as the flow stays open; each emitted value updates state.
    settingsRepository.autoStartOnBootFlow.collect { enabled ->
        _state.update { it.copy(autoStartOnBoot = enabled) }
    }
}
