/*
 * Passes each audio packet and signal code it receives, unchanged, to the manager's transport,
 * serving as an AudioPacketHandler.
 */
package network.columba.app.rns.host

import tech.solvivio.lxst.core.AudioPacketHandler

class AudioPacketRelay(
    private val manager: PythonCallManager,
) : AudioPacketHandler {
    override fun receiveAudioPacket(packet: ByteArray) {
        manager.transport.sendPacket(packet)
    }

    override fun receiveSignal(signal: Int) {
        manager.transport.sendSignal(signal)
    }
}
