/*
 * Runs readWatchdog on the given socket, suspending until it returns.
 */
package network.reticulum.interfaces.i2p

import java.net.Socket

internal suspend fun I2PInterfacePeer.startReadWatchdog(socket: Socket): Unit {
    readWatchdog(socket)
}
