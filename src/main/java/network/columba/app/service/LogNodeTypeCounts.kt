/*
 * Logs how many announce entries the database holds for each node type, and warns when none are
 * PROPAGATION_NODE. Any exception from the repository query is logged here and not rethrown, so
 * callers never see it.
 */
package network.columba.app.service

import android.util.Log

internal class LogNodeTypeCounts(
    private val manager: PropagationNodeManager,
) {
    suspend fun run() {
        try {
            val counts = manager.announceRepository.getNodeTypeCounts()
            Log.i("PropagationNodeManager", "\uD83D\uDCCA Database nodeType distribution:")
            counts.forEach { (type, count) ->
                Log.i("PropagationNodeManager", "   $type: $count")
            }
            // A list with no PROPAGATION_NODE pair falls back to 0, so it also triggers the
            // warnings below.
            val propNodeCount = counts.firstOrNull { it.first == "PROPAGATION_NODE" }?.second ?: 0
            if (propNodeCount == 0) {
                Log.w("PropagationNodeManager", "\u26A0\uFE0F No PROPAGATION_NODE entries in database! Relay modal will be empty.")
                Log.w("PropagationNodeManager", "   This is expected if no LXMF propagation nodes have announced with aspect 'lxmf.propagation'")
            }
        } catch (e: Exception) {
            Log.e("PropagationNodeManager", "Error getting nodeType counts", e)
        }
    }

}
