// Stand-in for the Python stack's AndroidBLE interface (the app's Python module, not served): as that module does, it
// creates the app's Kotlin BLE bridge, starts it with this node's transport identity, sends frames to its peers through
// it, counts the frames they send, and keeps the connected peers for the BLE connections screen.
package com.chaquo.python.modules

import com.chaquo.python.Python
import com.chaquo.python.android.AndroidPlatform
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import network.columba.app.rns.host.ble.bridge.KotlinBLEBridge
import network.columba.app.rns.host.ble.model.BleConstants

class AndroidBLEInterface(name: String, config: Map<String, String>) : RNS.Interface(name, config) {
    @JvmField val bridge = KotlinBLEBridge((Python.getPlatform() as AndroidPlatform).context)

    /** The connected peers by address: currentMac, connectedAt and, once known, identityHash. */
    @JvmField val peers: MutableMap<String, Map<String, Any>> = ConcurrentHashMap()

    init {
        bridge.onConnected = { address, _, _, identity ->
            peers[address] = listOfNotNull("currentMac" to address, "connectedAt" to System.currentTimeMillis(), identity?.let { "identityHash" to it }).toMap()
        }
        bridge.onIdentityReceived = { address, identity -> peers.computeIfPresent(address) { _, peer -> peer + ("identityHash" to identity) } }
        bridge.onDisconnected = { address -> peers.remove(address) }
        bridge.onDataReceived = { _, data -> rxb += data.size }
        RNS.Transport.identity?.let { bridge.setIdentity(it.hash) }
        bridge.scope.launch {
            bridge.start(
                BleConstants.SERVICE_UUID.toString(), BleConstants.CHARACTERISTIC_RX_UUID.toString(),
                BleConstants.CHARACTERISTIC_TX_UUID.toString(), BleConstants.CHARACTERISTIC_IDENTITY_UUID.toString(),
            ).onSuccess { bridge.startScanning() }
        }
    }

    override fun process_outgoing(data: ByteArray) {
        super.process_outgoing(data)
        peers.keys.forEach { bridge.sendAsync(it, data) }
    }

    fun disconnect_peer(address: String) {
        bridge.scope.launch { bridge.disconnect(address) }
    }

    override fun detach() = bridge.shutdown()
}
