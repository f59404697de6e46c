/*
 * Reacts to each lost connection address by dropping its identity mappings and scheduling a
 * reconnect backoff.
 */
package network.reticulum.interfaces.ble

import kotlinx.coroutines.flow.FlowCollector

/** Collects disconnection events and sets reconnect backoff. */
private class DisconnectionCollector(private val bleInterface: BLEInterface) : FlowCollector<String> {
    override suspend fun emit(address: String) {
        val identity = bleInterface.addressToIdentity.remove(address)
        if (identity != null) {
            // An identity reconnected under a newer address keeps its peer; only a stale mapping
            // to this address is torn down.
            if (bleInterface.identityToAddress[identity] == address) {
                bleInterface.identityToAddress.remove(identity)
                bleInterface.tearDownPeer(identity)
            }
            bleInterface.reconnectBackoff[address] = System.currentTimeMillis() + bleInterface.reconnectDelayMs
        }
        bleInterface.log("Connection lost: ${address.takeLast(8)}")
    }
}
