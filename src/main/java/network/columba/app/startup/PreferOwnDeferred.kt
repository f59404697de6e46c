package network.columba.app.startup

import kotlinx.coroutines.flow.first
import network.columba.app.repository.SettingsRepository

/** Suspending getter for the "prefer own instance" flag. */
class PreferOwnDeferred(
    private val settingsRepository: SettingsRepository,
) {
    /**
     * Suspends until the flow emits, and later changes are not seen by this call.
     */
    suspend operator fun invoke(): Boolean = settingsRepository.preferOwnInstanceFlow.first()
}
