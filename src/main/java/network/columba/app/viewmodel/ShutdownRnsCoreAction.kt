package network.columba.app.viewmodel

import kotlinx.coroutines.CoroutineScope
import network.columba.app.rns.api.RnsCore

/**
 * Shuts down the RNS core; the result of the shutdown is ignored.
 */
internal class ShutdownRnsCoreAction(
    private val rnsCore: RnsCore,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs in the caller's coroutine; an exception from shutdown still reaches the caller.
        rnsCore.shutdown()
    }
}
