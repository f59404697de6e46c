package network.columba.app.rns.ipc.client

import android.os.RemoteException
import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import network.columba.app.rns.api.model.AnnounceEvent
import network.columba.app.rns.ipc.callback.IRnsAnnounceCallback

/**
 * Registers an [IRnsAnnounceCallback] with the remote core and forwards
 * every non-null [AnnounceEvent] it receives into this producer. The
 * callback is unregistered once the channel closes.
 */
internal suspend fun ProducerScope<AnnounceEvent>.observeAnnounces(core: ClientRnsCore) {
    val cb =
        object : IRnsAnnounceCallback.Stub() {
            override fun onAnnounce(event: AnnounceEvent?) {
                // trySend never blocks the binder thread; when the buffer is full or the channel
                // closed, the event is dropped.
                if (event != null) trySend(event)
            }
        }
    try {
        core.remote.registerAnnounceObserver(cb)
    } catch (e: RemoteException) {
        // The backend is unreachable: log it and end the flow by closing
        // the channel instead of rethrowing.
        Log.w("ClientRnsObserver", "observer registration failed; :reticulum backend dead", e)
        close()
        return
    }
    // The remote may already be gone at close, so an unregister failure is swallowed rather than
    // thrown out of awaitClose.
    awaitClose { runCatching { core.remote.unregisterAnnounceObserver(cb) } }
}
