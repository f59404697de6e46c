// Stand-in for the Kotlin Reticulum core's BLE interface (BLEInterface, BLEPeerConnection, DiscoveredPeer; not
// served): peer bookkeeping by address and 16-byte identity over a BLE driver's connections.
package network.reticulum.interfaces.ble

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import network.reticulum.common.toHexString
import network.reticulum.interfaces.Interface
import java.util.concurrent.ConcurrentHashMap

interface BLEPeerConnection {
    val address: String
    suspend fun readIdentity(): ByteArray
    suspend fun writeIdentity(identity: ByteArray)
    fun close()
}

class DiscoveredPeer(val address: String, val rssi: Int, val lastSeen: Long = System.currentTimeMillis()) {
    /** 0..1: signal strength above the minimum RSSI, scaled over 60 dB. */
    fun connectionScore(): Double = ((rssi - BLEConstants.MIN_RSSI_DBM) / 60.0).coerceIn(0.0, 1.0)
}

class BLEInterface(name: String, val transportIdentity: ByteArray, var connector: suspend (DiscoveredPeer) -> BLEPeerConnection? = { null }) : Interface(name) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val maxConnections = BLEConstants.MAX_CONNECTIONS
    val reconnectDelayMs = 10_000L
    val pendingConnections: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val incomingHandshakesInFlight: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val addressToIdentity: MutableMap<String, String> = ConcurrentHashMap()
    val identityToAddress: MutableMap<String, String> = ConcurrentHashMap()
    val reconnectBackoff: MutableMap<String, Long> = ConcurrentHashMap()
    val blacklist = ConcurrentHashMap<String, Long>()
    /** Identity hex to connection and its score. */
    val peers: MutableMap<String, Pair<BLEPeerConnection, Double>> = ConcurrentHashMap()

    fun isBlacklisted(address: String) = (blacklist[address] ?: 0L) > System.currentTimeMillis()
    fun isInBackoff(address: String) = (reconnectBackoff[address] ?: 0L) > System.currentTimeMillis()

    fun findLowestScoredPeer(): Pair<String, Double>? = peers.entries.minByOrNull { it.value.second }?.let { it.key to it.value.second }

    fun tearDownPeer(identity: String) {
        peers.remove(identity)?.first?.close()
        identityToAddress.remove(identity)?.let { addressToIdentity.remove(it) }
    }

    fun closeRejectedConnection(connection: BLEPeerConnection) = connection.close()

    private fun addPeer(conn: BLEPeerConnection, identity: ByteArray, score: Double) {
        val id = identity.toHexString()
        addressToIdentity[conn.address] = id
        identityToAddress[id] = conn.address
        peers[id] = conn to score
    }

    /** As central: connect, then the identity handshake. */
    suspend fun connectToPeer(peer: DiscoveredPeer) {
        val conn = connector(peer) ?: return
        val identity = runCatching { HandshakeAsCentral(conn, this).perform() }.getOrElse { conn.close(); return }
        addPeer(conn, identity, peer.connectionScore())
    }

    /** As peripheral: the central writes its identity first. */
    suspend fun handleIncomingConnection(conn: BLEPeerConnection) {
        val identity = runCatching { conn.readIdentity() }.getOrNull()
        if (identity == null || identity.size != BLEConstants.IDENTITY_SIZE) { conn.close(); return }
        addPeer(conn, identity, 0.5)
    }

    fun log(message: String) = println("[BLEInterface $name] $message")
}
