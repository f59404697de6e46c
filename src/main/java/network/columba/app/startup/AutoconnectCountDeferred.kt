/*
 * Takes a one-time snapshot of the autoconnect discovered-interface count from the loader's
 * settings repository.
 */
package network.columba.app.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Reads the autoconnect discovered-interface count setting.
 */
internal class AutoconnectCountDeferred internal constructor(
    private val loader: StartupConfigLoader,
) {
    /**
     * first() throws NoSuchElementException if the flow completes without emitting any count.
     */
    suspend operator fun invoke(scope: CoroutineScope): Int = loader.settingsRepository.getAutoconnectDiscoveredCount().first()
}
