package network.reticulum.interfaces.ble

/**
 * Handshake when connection was initiated by us (we are central/client).
 * Read remote identity first, then write our identity.
 */
internal class HandshakeAsCentral(
    private val conn: BLEPeerConnection,
    private val bleInterface: BLEInterface,
) {
    suspend fun perform(): ByteArray {
        // Read remote identity first
        val remoteIdentity = conn.readIdentity()
        // Throws before our identity is written, so a peer sending a wrong-sized identity never
        // receives ours.
        require(remoteIdentity.size == BLEConstants.IDENTITY_SIZE) {
            "Invalid identity size: ${remoteIdentity.size} (expected 16)"
        }
        conn.writeIdentity(bleInterface.transportIdentity)
        return remoteIdentity
    }
}
