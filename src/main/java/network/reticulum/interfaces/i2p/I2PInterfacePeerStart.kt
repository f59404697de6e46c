/*
 * Starts the peer by suspending on tunnelAndConnect and returning when it completes.
 */
package network.reticulum.interfaces.i2p

internal suspend fun I2PInterfacePeer.startPeer(): Unit {
    tunnelAndConnect()
}
