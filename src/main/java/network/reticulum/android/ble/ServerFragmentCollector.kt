package network.reticulum.android.ble

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

/** Collects fragments from GATT server (we're in server role for this peer) */
internal class ServerFragmentCollector(private val driver: AndroidBLEDriver) :
    FlowCollector<Pair<String, ByteArray>> {
    override suspend fun emit(value: Pair<String, ByteArray>) {
        val (address, data) = value
        // The lock covers only the lookup; delivery runs unlocked. Fragments from unknown
        // addresses are dropped.
        driver.peersMutex.withLock { driver.peerConnections[address] }?.emitFragment(data)
    }
}
