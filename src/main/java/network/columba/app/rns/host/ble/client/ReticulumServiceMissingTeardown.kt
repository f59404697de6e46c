package network.columba.app.rns.host.ble.client

import android.bluetooth.BluetoothGatt

import kotlinx.coroutines.CoroutineScope

/**
 * Side-effect block run by [BleGattClient] when the Reticulum GATT service is not
 * found on the peer. Tears the connection down via [BleGattClient.safeGattTeardown].
 */
internal class ReticulumServiceMissingTeardown(
    private val client: BleGattClient,
    private val gatt: BluetoothGatt,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Uses the gatt captured at construction, with a fixed reason because this case carries no
        // status code.
        client.safeGattTeardown(gatt, "Reticulum service not found")
    }
}
