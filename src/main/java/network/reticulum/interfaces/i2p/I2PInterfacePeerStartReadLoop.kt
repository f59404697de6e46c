/*
 * Passes the socket and stream to readLoop; a null stream throws NullPointerException before the
 * loop starts.
 */
package network.reticulum.interfaces.i2p

import java.io.InputStream
import java.net.Socket

internal suspend fun I2PInterfacePeer.startReadLoop(socket: Socket, stream: InputStream?): Unit {
    readLoop(socket, stream!!)
}
