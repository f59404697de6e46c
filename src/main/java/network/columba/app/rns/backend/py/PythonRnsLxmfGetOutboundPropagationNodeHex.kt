/*
 * Reads the LXMF router's outbound propagation node hash and returns it as hex text.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.api.util.toHex

internal suspend fun PythonRnsLxmf.getOutboundPropagationNodeHex(): String? {
    // A missing router throws BackendNotReady, which callers can tell apart from the null returned
    // for an unset node.
    val router = runtime.lxmRouter ?: throw RnsException(RnsError.BackendNotReady)
    // null when the router has no outbound propagation node set
    val nodeHash =
        router.callAttr("get_outbound_propagation_node")?.toJava(ByteArray::class.java)
    return nodeHash?.toHex()
}
