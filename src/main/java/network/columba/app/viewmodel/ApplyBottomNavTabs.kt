/*
 * Saves the bottom navigation tabs as a comma-joined id string and mirrors the list into UI state.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update
import network.columba.app.navigation.NavTab

/**
 * Persist the bottom navigation tabs and update UI state.
 */
internal suspend fun SettingsViewModel.applyBottomNavTabs(sanitized: List<NavTab>) {
    // Two tabs with ids "x" and "y" save as "x,y", in list order.
    settingsRepository.saveBottomNavTabs(sanitized.joinToString(",") { it.id })
    _state.update { it.copy(bottomNavTabs = sanitized) }
    Log.d("SettingsViewModel", "Bottom navigation tabs updated: ${sanitized.map { it.id }}")
}
