package network.columba.app.viewmodel

import kotlinx.coroutines.flow.update
import network.columba.app.navigation.NavTab

/** Sanitizes a comma-separated tab list and updates [SettingsState.bottomNavTabs] when it changed. */
internal fun SettingsViewModel.updateBottomNavTabs(csv: String) {
    val sanitized = NavTab.sanitize(csv)
    _state.update {
        // Keeps the existing state object when the sanitized list is equal, skipping a copy.
        if (it.bottomNavTabs != sanitized) it.copy(bottomNavTabs = sanitized) else it
    }
}
