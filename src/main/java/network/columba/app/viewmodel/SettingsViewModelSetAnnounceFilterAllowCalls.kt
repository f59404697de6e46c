/*
 * Only saves the flag; view state and services stay untouched.
 */
package network.columba.app.viewmodel

internal suspend fun SettingsViewModel.setAnnounceFilterAllowCalls(enabled: Boolean) {
    settingsRepository.saveAnnounceFilterAllowCalls(enabled)
}
