package network.columba.app.viewmodel

/**
 * Load block unknown senders setting into state
 */
internal suspend fun SettingsViewModel.loadBlockUnknownSenders() {
    // Suspends until the flow completes, so code after this call in the same coroutine waits.
    settingsRepository.blockUnknownSendersFlow.collect(BlockUnknownSendersCollector(this))
}
