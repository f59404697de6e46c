/*
 * Takes a one-time snapshot of the announce-filter-while-hosting flag from the loader's settings
 * repository.
 */
package network.columba.app.startup

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the announce-filter-while-hosting setting.
 */
internal class AnnounceFilterWhileHostingDeferred internal constructor(
    private val loader: StartupConfigLoader,
) {
    /**
     * Calling an instance suspends until the flag flow emits, and only that first value is
     * returned.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean = loader.settingsRepository.getAnnounceFilterWhileHosting().first()
}
