package network.columba.app.viewmodel

import kotlinx.coroutines.flow.first

/**
 * Reloads the persisted share-instance hosting setting into the state, as the restarted stack applied it.
 */
internal suspend fun SettingsViewModel.restartServiceInner() {
    val shareInstance = settingsRepository.getShareInstanceHostingEnabled().first()
    // Uses copy, so every other state field keeps its current value.
    _state.value = _state.value.copy(shareInstanceHostingEnabled = shareInstance, appliedShareInstanceHosting = shareInstance)
}
