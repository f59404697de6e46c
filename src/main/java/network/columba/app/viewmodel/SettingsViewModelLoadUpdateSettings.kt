/*
 * Copies the prerelease-updates setting into state, applying the first value at once and then
 * following later changes as the flow emits them.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun SettingsViewModel.loadUpdateSettings() {
    // Suspends until the flow emits its first value.
    val initial = settingsRepository.includePrereleaseUpdates.first()
    _state.update { it.copy(includePrereleaseUpdates = initial) }
    // The first value was applied above; only follow later changes
    settingsRepository.includePrereleaseUpdates.drop(1).collect { include ->
        _state.update { it.copy(includePrereleaseUpdates = include) }
    }
}
