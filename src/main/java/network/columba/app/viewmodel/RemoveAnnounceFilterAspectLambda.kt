/*
 * Removes one custom announce-filter aspect through the settings repository, suspending until the
 * repository call returns.
 */
package network.columba.app.viewmodel

internal suspend fun SettingsViewModel.removeAnnounceFilterAspect(aspect: String) {
    settingsRepository.removeAnnounceFilterCustomAspect(aspect)
}
