package network.columba.app.startup

import kotlinx.coroutines.flow.first
import network.columba.app.repository.SettingsRepository

/** Suspending getter for the transport node flag. */
class TransportDeferred(
    private val settingsRepository: SettingsRepository,
) {
    /**
     * Reads the setting again on every call, since nothing is cached here.
     */
    suspend operator fun invoke(): Boolean = settingsRepository.getTransportNodeEnabled().first()
}
