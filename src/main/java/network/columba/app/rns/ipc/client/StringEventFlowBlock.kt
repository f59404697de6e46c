/*
 * Turns a binder string callback into producer output. It registers a stub that forwards each
 * non-null string and unregisters it once the producer closes. If registration fails, the producer
 * closes at once.
 */
package network.columba.app.rns.ipc.client

import android.os.RemoteException
import android.util.Log

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

import network.columba.app.rns.ipc.callback.IRnsStringEventCallback

internal suspend fun ProducerScope<String>.stringEventFlowBlock(
    register: (IRnsStringEventCallback) -> Unit,
    unregister: (IRnsStringEventCallback) -> Unit,
) {
    val cb =
        object : IRnsStringEventCallback.Stub() {
            override fun onString(value: String?) {
                // trySend never suspends, so a string the channel cannot take is dropped rather
                // than blocking the binder thread.
                value?.let { trySend(it) }
            }
        }
    try {
        register(cb)
    } catch (e: RemoteException) {
        Log.w("ClientRnsObserver", "observer registration failed; :reticulum backend dead", e)
        close()
        return
    }
    // Any error from unregistering is discarded.
    awaitClose { runCatching { unregister(cb) } }
}
