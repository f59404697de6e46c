/*
 * Completes the client's pending descriptor-write deferred, if one is set, with the raw GATT
 * status.
 */
package network.reticulum.android.ble

internal class DescriptorWriteCompletion(
    private val client: BleGattClient,
    private val status: Int,
) {
    operator fun invoke() {
        client.pendingDescriptorWriteDeferred?.complete(status)
    }
}
