/*
 * Invoking the object runs the accept loop of the given TCP server interface.
 */
package network.reticulum.interfaces.tcp

private class StartAcceptLoop(private val serverInterface: TCPServerInterface) {
    suspend operator fun invoke() {
        serverInterface.acceptLoop()
    }
}
