package tech.solvivio.lxst.core

import android.util.Log

/**
 * Internal action for [CallCoordinator.toggleMute].
 *
 * Forwards the new mute value to the underlying call controller.
 */
internal class ToggleMuteAction(
    private val coordinator: CallCoordinator,
    private val newMuted: Boolean
) {
    fun run() {
        try {
            // The caller supplies the already toggled value; this only forwards it and skips a
            // null controller.
            coordinator.callController?.muteMicrophone(newMuted)
        } catch (e: Exception) {
            Log.e("LXST:CallCoordinator", "Error toggling mute", e)
        }
    }
}
