package network.columba.app.viewmodel

/**
 * Load notifications enabled setting into state
 */
internal suspend fun SettingsViewModel.loadNotificationsSettings() {
    // Suspends until the flow completes, so code after this call in the same coroutine waits.
    settingsRepository.notificationsEnabledFlow.collect(NotificationsSettingsCollector(this))
}
