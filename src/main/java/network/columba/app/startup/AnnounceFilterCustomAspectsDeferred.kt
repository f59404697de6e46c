/*
 * Reads the announce-filter custom aspect strings once and returns them as a List.
 */
package network.columba.app.startup

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import network.columba.app.repository.SettingsRepository

class AnnounceFilterCustomAspectsDeferred(
    private val settingsRepository: SettingsRepository,
) {
    /**
     * Takes the first value the settings flow emits and converts it with toList().
     */
    suspend operator fun invoke(scope: CoroutineScope): List<String> = settingsRepository.getAnnounceFilterCustomAspects().first().toList()
}
