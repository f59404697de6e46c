/*
 * Takes a one-time snapshot of the autoconnect IFAC-only flag from the loader's settings
 * repository.
 */
package network.columba.app.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Whether autoconnect should only target IFAC-secured interfaces.
 */
internal class AutoconnectIfacOnlyDeferred internal constructor(
    private val loader: StartupConfigLoader,
) {
    /**
     * The operator form lets callers write instance(scope) and get the flag's first emitted value.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean = loader.settingsRepository.getAutoconnectIfacOnly().first()
}
