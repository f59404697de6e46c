/*
 * Forwards every stored voice-call permission value into the view model's state.
 */
package network.columba.app.viewmodel

internal suspend fun SettingsViewModel.collectVoiceCallsPrivacy() {
    settingsRepository.allowVoiceCallsFlow.collect(VoiceCallsPrivacyCollector(this))
}
