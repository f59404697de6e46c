/*
 * Takes a one-time snapshot of the announce filter max-hops setting from the loader's settings
 * repository.
 */
package network.columba.app.startup

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the announce filter max-hops setting.
 */
internal class AnnounceFilterMaxHopsDeferred internal constructor(
    private val loader: StartupConfigLoader,
) {
    /**
     * first() suspends until the flow emits, and later changes to the setting are not observed.
     */
    suspend operator fun invoke(scope: CoroutineScope): Int = loader.settingsRepository.getAnnounceFilterMaxHops().first()
}
