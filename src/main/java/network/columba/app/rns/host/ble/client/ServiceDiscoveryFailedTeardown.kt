package network.columba.app.rns.host.ble.client

import android.bluetooth.BluetoothGatt

import kotlinx.coroutines.CoroutineScope

/**
 * Side-effect block run by [BleGattClient] when service discovery fails on a GATT
 * connection. Tears the connection down via [BleGattClient.safeGattTeardown],
 * passing the failing status in the reason.
 */
internal class ServiceDiscoveryFailedTeardown(
    private val client: BleGattClient,
    private val gatt: BluetoothGatt,
    private val status: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The GATT status code is kept in the reason text, so the teardown reason shows why
        // discovery failed.
        client.safeGattTeardown(gatt, "service discovery failed status=$status")
    }
}
