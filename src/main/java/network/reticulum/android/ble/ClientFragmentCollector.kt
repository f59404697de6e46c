package network.reticulum.android.ble

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

/** Collects fragments from GATT client (we're in client role for this peer) */
internal class ClientFragmentCollector(private val driver: AndroidBLEDriver) :
    FlowCollector<Pair<String, ByteArray>> {
    override suspend fun emit(value: Pair<String, ByteArray>) {
        val (address, data) = value
        // Only the map lookup is locked, so a slow delivery never holds it. Unknown addresses are
        // dropped.
        driver.peersMutex.withLock { driver.peerConnections[address] }?.emitFragment(data)
    }
}
