/*
 * Wraps a disconnect of one fixed address as a suspending function value; the passed scope goes
 * unused.
 */
package network.columba.app.rns.host.ble.bridge

import kotlinx.coroutines.CoroutineScope

internal class DisconnectAsyncLambda(
    private val bridge: KotlinBLEBridge,
    private val address: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bridge.disconnect(address)
    }
}
