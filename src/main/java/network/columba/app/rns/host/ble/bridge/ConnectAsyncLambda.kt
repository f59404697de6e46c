package network.columba.app.rns.host.ble.bridge

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched by connectAsync: connects to the given address.
 */
internal class ConnectAsyncLambda(
    private val bridge: KotlinBLEBridge,
    private val address: String,
) {
    /**
     * Suspends in the calling coroutine until bridge.connect returns for address.
     */
    suspend fun invoke(scope: CoroutineScope) {
        bridge.connect(address)
    }
}
