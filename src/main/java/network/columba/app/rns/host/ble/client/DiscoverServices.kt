/*
 * Asks the held BluetoothGatt to start service discovery and returns whether Android accepted the
 * request.
 */
package network.columba.app.rns.host.ble.client

import android.bluetooth.BluetoothGatt

import kotlinx.coroutines.CoroutineScope

internal class DiscoverServices(private val gatt: BluetoothGatt) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean = gatt.discoverServices()
}
