package network.columba.app.rns.ipc.client

import android.os.RemoteException
import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import network.columba.app.rns.api.model.LinkEvent
import network.columba.app.rns.ipc.callback.IRnsLinkEventCallback

/**
 * Registers [IRnsLinkEventCallback] on the remote backend and emits events. Unregisters when
 * the flow closes. If registration throws a [RemoteException], the flow is closed.
 */
internal suspend fun ProducerScope<LinkEvent>.observeLinks(core: ClientRnsCore) {
    val cb =
        object : IRnsLinkEventCallback.Stub() {
            override fun onLinkEvent(event: LinkEvent?) {
                // Runs on a binder thread, so it uses trySend, which never suspends; an event the
                // channel refuses is dropped.
                if (event != null) trySend(event)
            }
        }
    try {
        core.remote.registerLinkObserver(cb)
    } catch (e: RemoteException) {
        // Registration failed; close the flow without waiting.
        Log.w("ClientRnsObserver", "observer registration failed; :reticulum backend dead", e)
        close()
        return
    }
    awaitClose {
        // The backend may already be dead here, so a failed unregister is swallowed to let the
        // flow finish closing.
        runCatching { core.remote.unregisterLinkObserver(cb) }
    }
}
