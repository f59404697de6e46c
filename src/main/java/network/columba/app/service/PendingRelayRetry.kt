/*
 * Runs a suspending action, logging any thrown Exception as a warning rather than rethrowing it.
 */
package network.columba.app.service

import android.util.Log

internal suspend fun runPendingRelayRetry(action: suspend () -> Unit) {
    try {
        action()
    } catch (e: Exception) {
        Log.w("PropagationNodeManager", "Pending relay retry failed: ${e.message}", e)
    }
}
