package network.columba.app.test

import android.util.Log

/**
 * Pin (hex) or clear (blank hex) the propagation-node target.
 * Wraps `setOutboundPropagationNode` and logs the outcome.
 */
internal suspend fun setPropNode(hex: String) {
    val target = if (hex.isBlank()) null else fromHex(hex)
    // Non-blank hex that fromHex returns null for is logged and never reaches
    // setOutboundPropagationNode.
    if (hex.isNotBlank() && target == null) {
        Log.i("COLUMBA_TEST", "prop_node_err reason=bad_hex hex=$hex")
        return
    }
    val result = TestController.rnsLxmf!!.setOutboundPropagationNode(target)
    result
        .onSuccess {
            // A cleared target logs a marker rather than empty hex.
            val name = if (target == null) "(cleared)" else hex
            Log.i("COLUMBA_TEST", "prop_node_set hex=$name")
        }.onFailure { e ->
            Log.i("COLUMBA_TEST", "prop_node_err reason=${escape(e.message ?: "unknown")}")
        }
}
