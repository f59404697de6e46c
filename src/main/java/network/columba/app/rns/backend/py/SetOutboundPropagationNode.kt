/*
 * Sets or clears the outbound propagation node on the Python LXMF router held by the runtime,
 * throwing BackendNotReady when no router exists.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException

suspend fun PythonRnsLxmf.setOutboundPropagationNodeBody(destHash: ByteArray?) {
    val router = runtime.lxmRouter ?: throw RnsException(RnsError.BackendNotReady)
    // A non-null hash goes through the router's setter; null instead writes None straight onto the
    // attribute.
    if (destHash != null) {
        router.callAttr("set_outbound_propagation_node", destHash.toPyBytes())
    } else {
        // Clear the router's outbound propagation node.
        router.callAttr("__setattr__", "outbound_propagation_node", null)
    }
}
