/*
 * Sends raw bytes over an existing link through the embedded Python runtime. The link's string id
 * is parsed to a number and looked up in the runtime's link table. The bytes are wrapped in an RNS
 * Packet addressed to that link and sent immediately. An id with no live entry raises an
 * RnsException instead.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.api.model.Link
import org.jacoco.agent.rt.internal_29a6edd.Offline

internal class PythonRnsCoreSendOverLink2(
    private val link: Link,
    private val core: PythonRnsCore,
    private val data: ByteArray,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A non-numeric id, such as "abc", yields null here and so reaches the unknown-handle
        // error rather than a parse exception.
        val linkId = link.id.toLongOrNull()
        val pyLink = if (linkId == null) null else core.runtime.links[linkId]
        if (pyLink == null) {
            throw RnsException(RnsError.Generic("Unknown link handle ${link.id}", null))
        } else {
            val payload = data.toPyBytes()
            val pyPacket = core.runtime.rnsModule.callAttr("Packet", pyLink, payload)
            pyPacket.callAttr("send")
        }
    }

    companion object {
        @JvmStatic
        fun `$jacocoInit`(o: Any?, s: String?, c: Class<*>?): BooleanArray =
            Offline.getProbes(
                -5942261700843171975L,
                "network/columba/app/rns/backend/py/PythonRnsCore\$sendOverLink\$2",
                15,
            )
    }
}
