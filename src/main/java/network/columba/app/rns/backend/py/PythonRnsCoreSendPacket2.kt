/*
 * Sends a packet to a destination already cached in the Python runtime, looked up by its hex hash,
 * and turns the outcome into a PacketReceipt. The packet type is passed by name, so PacketType
 * names must match constants on the Python Packet class. A destination missing from the cache
 * raises IdentityNotFound, and nothing is sent.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.api.model.Destination
import network.columba.app.rns.api.model.PacketReceipt
import network.columba.app.rns.api.model.PacketType
import org.jacoco.agent.rt.internal_29a6edd.Offline

internal class PythonRnsCoreSendPacket2(
    private val core: PythonRnsCore,
    private val destination: Destination,
    private val data: ByteArray,
    private val packetType: PacketType,
) : suspend () -> PacketReceipt {
    override suspend fun invoke(): PacketReceipt {
        val pyDest = core.runtime.cachedDestination(destination.hexHash)
        if (pyDest == null) {
            throw RnsException(RnsError.IdentityNotFound(destination.hexHash))
        } else {
            // The type is the constant of the same name on the Packet class.
            val pyPacket = core.runtime.rnsModule.callAttr("Packet", pyDest, data.toPyBytes(), core.runtime.rnsModule["Packet"]?.get(packetType.name))
            // The value returned by send() becomes the delivered flag; a null result counts as not
            // delivered.
            val send = pyPacket.callAttr("send")
            // packetHash falls back to an empty array when packet_hash is absent. sentAt is the
            // local clock in epoch milliseconds, read after send returns.
            return PacketReceipt(
                packetHash = pyPacket.get("packet_hash")?.toJava(ByteArray::class.java) ?: byteArrayOf(),
                delivered = send?.toJava(Boolean::class.javaObjectType) ?: false,
                sentAt = System.currentTimeMillis(),
            )
        }
    }

    companion object {
        @JvmStatic
        fun `$jacocoInit`(o: Any?, s: String?, c: Class<*>?): BooleanArray =
            Offline.getProbes(
                -3270170236879856384L,
                "network/columba/app/rns/backend/py/PythonRnsCore\$sendPacket\$2",
                23,
            )
    }
}
