package network.columba.app.rns.ipc.client

import android.os.RemoteException
import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import network.columba.app.rns.api.model.ReceivedMessage

// Shared body for ClientRnsLxmf.observeMessages: the callback is registered
// inside the producer block so it is live from the first event. If
// registration fails the :reticulum backend is dead, so the flow is closed
// instead of waiting forever. On close the observer is unregistered, ignoring
// any failure.
internal suspend fun ProducerScope<ReceivedMessage>.observeMessages(lxmf: ClientRnsLxmf) {
    val cb = ObserveMessagesCallback(this)
    var registered = false
    try {
        lxmf.remote.registerMessageObserver(cb)
        registered = true
    } catch (e: RemoteException) {
        Log.w("ClientRnsObserver", "observer registration failed; :reticulum backend dead", e)
        close()
    }
    // Skips awaitClose when registration failed, so unregister is never sent for a callback the
    // backend never accepted.
    if (!registered) return
    // Suspends until the collector cancels; unregister errors are swallowed since the backend may
    // already be gone.
    awaitClose { runCatching { lxmf.remote.unregisterMessageObserver(cb) } }
}
