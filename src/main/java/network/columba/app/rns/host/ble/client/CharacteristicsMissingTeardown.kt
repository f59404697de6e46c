package network.columba.app.rns.host.ble.client

import android.bluetooth.BluetoothGatt

import kotlinx.coroutines.CoroutineScope

/**
 * Side-effect block run by [BleGattClient] when the required characteristics are
 * not found on the peer. Tears the connection down via
 * [BleGattClient.safeGattTeardown].
 */
internal class CharacteristicsMissingTeardown(
    private val client: BleGattClient,
    private val gatt: BluetoothGatt,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Tears down the gatt captured at construction, with a fixed reason naming which check
        // failed.
        client.safeGattTeardown(gatt, "required characteristics not found")
    }
}
