package network.reticulum.packet

import network.reticulum.common.DestinationType

/**
 * Lightweight stand-in destination for proof packets.
 *
 * Its hash is the truncated hash of the packet being proven, and it is
 * always a single destination.
 */
class ProofDestination(packet: Packet) {

    /**
     * Proofs are addressed by the truncated hash of the packet being proven, not by a real
     * destination.
     */
    val hash: ByteArray = packet.truncatedHash
    val type: DestinationType = DestinationType.SINGLE

    /** Returns the input unchanged; proofs are not encrypted. */
    fun encrypt(plaintext: ByteArray): ByteArray = plaintext
}
