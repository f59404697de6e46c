package network.columba.app.viewmodel

/**
 * Flow collectors for [SettingsViewModel]. Each one collects a repository flow
 * and folds the emitted values into [SettingsViewModel._state].
 */

internal suspend fun SettingsViewModel.collectBottomNavTabs() {
    // Suspends until the flow completes; each emission goes to a collector holding this view
    // model.
    settingsRepository.bottomNavTabsFlow.collect(BottomNavTabsCollector(this))
}
