/*
 * Answers the call through the call controller, logging any failure instead of rethrowing it.
 */
package tech.solvivio.lxst.core

import android.util.Log

internal suspend fun CallCoordinator.answerCallAction() {
    try {
        // When no controller is set, the safe call makes this a no-op.
        callController?.answer()
    } catch (e: Exception) {
        Log.e("LXST:CallCoordinator", "Error answering call", e)
    }
}
