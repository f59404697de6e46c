package network.columba.app.viewmodel

/**
 * Set whether to include pre-release versions when checking for updates.
 *
 * After saving, runs the update check again with the new setting.
 *
 * @param enabled true to include pre-release versions
 */
internal suspend fun SettingsViewModel.setIncludePrereleaseUpdates(enabled: Boolean) {
    settingsRepository.setIncludePrereleaseUpdates(enabled)
    // The new value is passed in directly, so this recheck uses the choice just made.
    checkForUpdates(enabled)
}
