package network.reticulum.lxmf

/**
 * Generates the propagation stamp for a transient ID, using the active
 * propagation node's stamp cost or 8 when no node is active.
 */
internal suspend fun LXMRouter.propStampResult(transientId: ByteArray): LXStamper.StampResult {
    val activeNode = getActivePropagationNode()
    // Falls back to 8 when no node is active or when the active node's stampCost is null.
    val stampCost = activeNode?.stampCost ?: 8
    return LXStamper.generateStampWithWorkblock(
        transientId,
        stampCost,
        1000
    )
}
