package network.columba.app.rns.ipc.client

import android.os.RemoteException
import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Body of the call-mode `callbackFlow`. Registers a call-mode observer on the remote
 * telephony binder and unregisters it once the flow is closed.
 *
 * On ``RemoteException`` from the registration the ProducerScope is ``close()``d
 * instead of letting the exception propagate out of ``callbackFlow``. The
 * ``callModeObserverStarted`` flag is not set on this path; only
 * ``onCallModeReceived`` sets it, when a value is delivered.
 *
 * @param telephony The client whose remote telephony binder is observed.
 */
internal suspend fun ProducerScope<String>.observeCallMode(telephony: ClientRnsTelephony) {
    val cb =
        CallModeCallback(this)
    try {
        telephony.remote.registerCallModeObserver(cb)
    } catch (e: RemoteException) {
        Log.w(
            "ClientRnsObserver",
            "observer registration failed; :reticulum backend dead",
            e,
        )
        // Closing before returning ends the flow normally. Returning from callbackFlow with the
        // channel still open would throw.
        close()
        return@observeCallMode
    }
    // Runs when the flow is cancelled or closed. Unregister errors are swallowed because the
    // remote side may already be gone.
    awaitClose { runCatching { telephony.remote.unregisterCallModeObserver(cb) } }
}
