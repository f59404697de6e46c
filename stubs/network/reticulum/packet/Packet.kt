// Stand-in for the Kotlin Reticulum core's packet.Packet and PacketReceipt (not served).
package network.reticulum.packet

import network.reticulum.crypto.Hashes

class Packet(val raw: ByteArray) {
    val truncatedHash: ByteArray get() = Hashes.truncatedHash(raw)
}

/** Receipt of a sent packet; a proof is valid when it names the sent packet's hash. */
class PacketReceipt(val packet: Packet) {
    fun validateProofPacket(proofPacket: Packet): Boolean =
        proofPacket.raw.size >= 16 && proofPacket.raw.copyOf(16).contentEquals(packet.truncatedHash)
}
