package tech.solvivio.lxst.core

import android.util.Log

/**
 * Forwards a mute request to the call controller, if one is present.
 * Errors are logged and swallowed.
 */
internal class SetMutedAction(
    private val coordinator: CallCoordinator,
    private val muted: Boolean
) {
    fun run() {
        try {
            // With no controller the mute request is silently dropped, and this class keeps no
            // record of it.
            coordinator.callController?.muteMicrophone(muted)
        } catch (e: Exception) {
            Log.e("LXST:CallCoordinator", "Error setting mute", e)
        }
    }
}
