package network.reticulum.interfaces.auto

import java.net.DatagramPacket
import java.net.DatagramSocket

/**
 * Receive a packet on the given data socket, blocking until one arrives.
 */
internal fun receiveDataPacket(socket: DatagramSocket, packet: DatagramPacket) {
    // Blocks until data arrives; bytes beyond the packet's buffer length are dropped.
    socket.receive(packet)
}
