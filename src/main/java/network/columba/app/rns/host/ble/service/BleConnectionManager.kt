/*
 * Forwards client and server link events to KotlinBLEBridge, passing true for central-role links
 * and false for peripheral ones, and decides when a scanned device gets a connection attempt. Some
 * handlers launch on the bridge's scope and return at once, while the others suspend until the
 * bridge is done.
 */
package network.columba.app.rns.host.ble.service

import android.util.Log
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import network.columba.app.rns.host.ble.bridge.KotlinBLEBridge
import network.columba.app.rns.host.ble.model.BleDevice

/**
 * Routes the events of the GATT client and server to the bridge, and connects to Reticulum peers
 * as the scanner finds them, up to [maxConnections].
 */
class BleConnectionManager(
    private val bridge: KotlinBLEBridge,
    private val maxConnections: Int = 7,
) {
    private fun launch(block: suspend () -> Unit) {
        bridge.scope.launch { block() }
    }

    suspend fun handleDeviceDiscovered(device: BleDevice) {
        // Read under the bridge's peer mutex, so the role check and the peer count come from one
        // state.
        val (known, count) = bridge.peersMutex.withLock { (bridge.connectedPeers[device.address]?.isCentral() == true) to bridge.connectedPeers.size }
        // Skips a device already linked as central, a full table (7 peers by default, counting
        // every connected peer) or a device with an attempt under way; with 7 peers connected,
        // nothing new is tried.
        if (known || count >= maxConnections || device.address in bridge.pendingCentralConnections) return
        Log.d(TAG, "Connecting to discovered peer ${device.address} (${device.rssi} dBm)")
        bridge.connect(device.address)
    }

    fun handleCentralConnected(
        address: String,
        mtu: Int,
    ) = launch { bridge.handlePeerConnected(address, mtu, true) }

    suspend fun handleCentralConnectionFailed(
        address: String,
        error: String,
    ) {
        Log.w(TAG, "Connection to $address failed: $error")
        // Clearing the pending mark lets a later sighting of the device try again.
        bridge.pendingCentralConnections.remove(address)
    }

    fun handleCentralDisconnected(
        address: String,
        reason: String,
    ) = launch {
        Log.d(TAG, "Central link to $address closed: $reason")
        bridge.handlePeerDisconnected(address, true)
    }

    fun handleCentralMtuChanged(
        address: String,
        mtu: Int,
    ) = launch { bridge.handleMtuChanged(address, mtu, true) }

    /**
     * Uses 23 when no MTU was recorded for this peripheral peer.
     */
    suspend fun handlePeripheralConnected(address: String) = bridge.handlePeerConnected(address, bridge.peripheralPeerMtus[address] ?: 23, false)

    suspend fun handlePeripheralDisconnected(address: String) = bridge.handlePeerDisconnected(address, false)

    suspend fun handlePeripheralMtuChanged(
        address: String,
        mtu: Int,
    ) = bridge.handleMtuChanged(address, mtu, false)

    fun handleDataReceived(
        address: String,
        fragment: ByteArray,
    ) = bridge.handleDataReceived(address, fragment)

    suspend fun handleIdentityReceived(
        address: String,
        identityHash: String,
    ) = bridge.handleIdentityReceived(address, identityHash, false)

    private companion object {
        const val TAG = "Columba:BLE:K:Manager"
    }
}
