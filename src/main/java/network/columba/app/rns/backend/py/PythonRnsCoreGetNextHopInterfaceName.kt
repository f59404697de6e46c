package network.columba.app.rns.backend.py

internal suspend fun PythonRnsCore.getNextHopInterfaceName(destinationHash: ByteArray): String? {
    val transport = transport()
    transport.callAttr("next_hop_interface", destinationHash.toPyBytes())
        ?.let { pyInterfaceName(it) }
        ?.let { return it }

    // Fall back to the interface attached to the outbound propagation link when the
    // destination is the current outbound propagation node.
    val router = runtime.lxmRouter ?: return null
    // If the router call fails, it is treated as having no propagation node.
    val propNode = runCatching {
        router.callAttr("get_outbound_propagation_node")?.toJava(ByteArray::class.java)
    }.getOrNull()
    if (propNode == null || !propNode.contentEquals(destinationHash)) return null

    // Python None arrives as a non-null object, so its string form is checked instead.
    val propLink = router.get("outbound_propagation_link")?.takeIf { it.toString() != "None" } ?: return null
    val attached = propLink.get("attached_interface")?.takeIf { it.toString() != "None" } ?: return null
    return pyInterfaceName(attached)
}
