package tech.solvivio.lxst.core

/** Receives what the telephone sends toward the network: encoded audio frames and call signals. */
interface AudioPacketHandler {
    fun receiveAudioPacket(packet: ByteArray)

    fun receiveSignal(signal: Int)
}
