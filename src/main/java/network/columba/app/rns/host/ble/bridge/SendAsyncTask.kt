package network.columba.app.rns.host.ble.bridge

/**
 * Sends data to a peer from a coroutine.
 */
internal class SendAsyncTask(
    private val bridge: KotlinBLEBridge,
    private val address: String,
    private val data: ByteArray,
) {
    suspend fun run() {
        // Any exception from send propagates to the coroutine running this task.
        bridge.send(address, data)
    }
}
