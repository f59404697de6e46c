/*
 * Packages a central-side disconnect of one fixed address as a suspending function value that
 * ignores its scope.
 */
package network.columba.app.rns.host.ble.bridge

import kotlinx.coroutines.CoroutineScope

internal class DisconnectCentralAsyncLambda(
    private val bridge: KotlinBLEBridge,
    private val address: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bridge.disconnectCentral(address)
    }
}
