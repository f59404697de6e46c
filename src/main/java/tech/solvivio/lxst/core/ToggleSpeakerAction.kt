package tech.solvivio.lxst.core

import android.util.Log

/**
 * Internal action for [CallCoordinator.toggleSpeaker].
 *
 * Forwards the new speaker value to the underlying call controller.
 */
internal class ToggleSpeakerAction(
    private val coordinator: CallCoordinator,
    private val newSpeaker: Boolean
) {
    fun run() {
        try {
            // A thrown exception is only logged, so the caller cannot tell whether newSpeaker took
            // effect.
            coordinator.callController?.setSpeaker(newSpeaker)
        } catch (e: Exception) {
            Log.e("LXST:CallCoordinator", "Error toggling speaker", e)
        }
    }
}
