/*
 * Forwards transfer progress updates from the remote LXMF service into the caller's producer
 * channel: a callback bound to this scope is registered, then the producer suspends until its
 * channel closes.
 */
package network.columba.app.rns.ipc.client

import android.os.RemoteException
import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import network.columba.app.rns.api.model.TransferProgressUpdate

// Same fail-closed registration and unregister-on-close contract as
// observeMessages.
internal suspend fun ProducerScope<TransferProgressUpdate>.observeTransferProgress(
    lxmf: ClientRnsLxmf,
) {
    val cb = ObserveTransferProgressCallback(this)
    var registered = false
    try {
        lxmf.remote.registerTransferProgressObserver(cb)
        registered = true
    } catch (e: RemoteException) {
        Log.w("ClientRnsObserver", "observer registration failed; :reticulum backend dead", e)
        close()
    }
    // Returning here skips awaitClose, so no unregister call is made for a callback that was never
    // registered.
    if (!registered) return
    awaitClose { runCatching { lxmf.remote.unregisterTransferProgressObserver(cb) } }
}
