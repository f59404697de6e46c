/*
 * Invoking the object returns the next client connection accepted by the wrapped server socket.
 */
package network.reticulum.interfaces.tcp

import java.net.ServerSocket
import java.net.Socket

private class AcceptClientSocket(
    private val server: ServerSocket,
) {
    suspend operator fun invoke(): Socket = server.accept()
}
