/*
 * Hangs up through the call controller, logging any exception so the caller never sees it.
 */
package tech.solvivio.lxst.core

import android.util.Log

internal suspend fun CallCoordinator.endCallAction() {
    try {
        // A null controller skips the hangup entirely.
        callController?.hangup()
    } catch (e: Exception) {
        Log.e("LXST:CallCoordinator", "Error ending call", e)
    }
}
