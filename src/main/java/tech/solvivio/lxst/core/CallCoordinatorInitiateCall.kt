/*
 * Starts an outgoing call by recording the remote hash, showing Connecting and asking the
 * controller to dial. If dialing throws, Ended is shown for one second before resetState runs.
 */
package tech.solvivio.lxst.core

import network.columba.app.rns.api.model.CallState
import android.util.Log
import kotlinx.coroutines.delay

internal suspend fun CallCoordinator.initiateCallAction(destinationHash: String) {
    _remoteIdentity.value = destinationHash
    // Both state values are set before dialing, so observers see Connecting while the call is
    // being placed.
    _callState.value = CallState.Connecting(destinationHash)

    try {
        callController?.call(destinationHash)
    } catch (e: Exception) {
        Log.e("LXST:CallCoordinator", "Error initiating call", e)
        _callState.value = CallState.Ended
        // Keep the ended state visible briefly before resetting
        delay(1000L)
        resetState()
    }
}
