/*
 * Adapts a PacketReceipt to the ProofCallback interface, so that an incoming proof packet is
 * checked by that receipt's validateProofPacket.
 */
package network.reticulum.transport

import network.reticulum.packet.Packet
import network.reticulum.packet.PacketReceipt

/**
 * Callback that delegates to PacketReceipt.validateProofPacket.
 */
class RegisterReceiptProofCallback(private val receipt: PacketReceipt) : ProofCallback {
    override fun onProofReceived(proofPacket: Packet): Boolean {
        return receipt.validateProofPacket(proofPacket)
    }
}
