/*
 * Forwards every stored notification privacy level into the view model's state.
 */
package network.columba.app.viewmodel

internal suspend fun SettingsViewModel.collectNotificationPrivacy() {
    settingsRepository.notificationPrivacyLevelFlow.collect(NotificationPrivacyCollector(this))
}
