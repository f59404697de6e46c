package network.columba.app.viewmodel

/**
 * Load allow calls from contacts only setting into state
 */
internal suspend fun SettingsViewModel.loadAllowCallsFromContactsOnly() {
    // Suspends until the flow completes, so code after this call in the same coroutine waits.
    settingsRepository.allowCallsFromContactsOnlyFlow.collect(AllowCallsFromContactsOnlyCollector(this))
}
