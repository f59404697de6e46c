package tech.solvivio.lxst.core

import android.util.Log

/**
 * Forwards a speaker on/off request to the call controller, if one is present.
 * Errors are logged and swallowed.
 */
internal class SetSpeakerAction(
    private val coordinator: CallCoordinator,
    private val enabled: Boolean
) {
    fun run() {
        try {
            // A null controller makes this a no-op; only Exception is caught, so Errors still
            // propagate.
            coordinator.callController?.setSpeaker(enabled)
        } catch (e: Exception) {
            Log.e("LXST:CallCoordinator", "Error setting speaker", e)
        }
    }
}
