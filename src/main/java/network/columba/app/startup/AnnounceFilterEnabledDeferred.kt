/*
 * Reads once whether announce filtering is enabled, as a Boolean.
 */
package network.columba.app.startup

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import network.columba.app.repository.SettingsRepository

class AnnounceFilterEnabledDeferred(
    private val settingsRepository: SettingsRepository,
) {
    /**
     * Suspends until the settings flow first emits; if the flow completes without emitting,
     * first() throws NoSuchElementException.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean = settingsRepository.getAnnounceFilterEnabled().first()
}
