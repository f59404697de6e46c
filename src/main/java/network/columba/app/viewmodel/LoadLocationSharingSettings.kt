/*
 * Three suspending extensions each collect one settingsRepository flow into a collector that
 * writes its values into SettingsViewModel state; each collect suspends until its flow completes,
 * so each call needs its own coroutine.
 */
package network.columba.app.viewmodel

internal suspend fun SettingsViewModel.collectIncomingMessageSizeLimitKb() {
    settingsRepository.incomingMessageSizeLimitKbFlow.collect(
        LimitKbCollector(this),
    )
}

internal suspend fun SettingsViewModel.collectSortMessagesBySentTime() {
    settingsRepository.sortMessagesBySentTime.collect(
        SortMessagesBySentTimeCollector(this),
    )
}

internal suspend fun SettingsViewModel.collectTryPropagationOnFail() {
    settingsRepository.tryPropagationOnFailFlow.collect(
        TryPropagationOnFailCollector(this),
    )
}
