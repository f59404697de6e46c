/*
 * Reads the announce-filter allow-discovery setting once, as a single Boolean snapshot.
 */
package network.columba.app.startup

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import network.columba.app.repository.SettingsRepository

class AnnounceFilterAllowDiscoveryDeferred(
    private val settingsRepository: SettingsRepository,
) {
    /**
     * first() takes only the initial emission, so later changes to the setting are not seen.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean =
        settingsRepository.getAnnounceFilterAllowDiscovery().first()
}
