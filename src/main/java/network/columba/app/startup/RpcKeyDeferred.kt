package network.columba.app.startup

import kotlinx.coroutines.flow.first
import network.columba.app.repository.SettingsRepository

/** Suspending getter for the RPC key: takes the first emission of the key flow. */
class RpcKeyDeferred(
    private val settingsRepository: SettingsRepository,
) {
    /**
     * Throws NoSuchElementException if the flow completes without emitting any key.
     */
    suspend operator fun invoke(): String? = settingsRepository.rpcKeyFlow.first()
}
