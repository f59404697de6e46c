package network.reticulum.interfaces.auto

import java.net.DatagramPacket
import java.net.MulticastSocket

/**
 * Receive a packet on the discovery socket, blocking until one arrives.
 */
internal fun receiveDiscoveryPacket(socket: MulticastSocket, packet: DatagramPacket) {
    // A closed socket makes this throw SocketException, ending the blocked wait.
    socket.receive(packet)
}
